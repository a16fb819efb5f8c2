// Stand-in for the HarmonyOS SDK: sends events to a runner, which hands them back to processEvent.
package ohos.eventhandler;

public class EventHandler {
    private final EventRunner runner;

    public EventHandler(EventRunner runner) {
        this.runner = runner;
    }

    public void sendEvent(int eventId) {
        sendEvent(eventId, 0);
    }

    public void sendEvent(int eventId, long delayTime) {
        runner.queue(new InnerEvent(eventId, this, System.currentTimeMillis() + delayTime));
    }

    public void removeAllEvent() {
        runner.remove(this);
    }

    protected void processEvent(InnerEvent event) {
    }
}
