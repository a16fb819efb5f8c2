// Stand-in for the HarmonyOS SDK: one queued event, with the handler it goes to and when it is due.
package ohos.eventhandler;

public class InnerEvent {
    public final int eventId;
    final EventHandler handler;
    final long dueTime;

    InnerEvent(int eventId, EventHandler handler, long dueTime) {
        this.eventId = eventId;
        this.handler = handler;
        this.dueTime = dueTime;
    }
}
