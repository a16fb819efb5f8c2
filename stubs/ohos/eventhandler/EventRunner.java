// Stand-in for the HarmonyOS SDK: a queue of events run on the calling thread, in order of due time.
package ohos.eventhandler;

import java.util.ArrayList;
import java.util.List;

public class EventRunner {
    private static final EventRunner MAIN = new EventRunner();
    private final List<InnerEvent> events = new ArrayList<>();
    private boolean stopped;

    public static EventRunner getMainEventRunner() {
        return MAIN;
    }

    void queue(InnerEvent event) {
        int index = 0;
        // Events due at the same time keep the order they were sent in.
        while (index < events.size() && events.get(index).dueTime <= event.dueTime) {
            index++;
        }
        events.add(index, event);
    }

    void remove(EventHandler handler) {
        events.removeIf(event -> event.handler == handler);
    }

    /**
     * Hands each event to its handler once it is due, until stop() is called or none is left.
     */
    public void run() {
        stopped = false;
        while (!stopped && !events.isEmpty()) {
            InnerEvent event = events.remove(0);
            try {
                Thread.sleep(Math.max(0, event.dueTime - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                return;
            }
            event.handler.processEvent(event);
        }
    }

    public void stop() {
        stopped = true;
    }
}
