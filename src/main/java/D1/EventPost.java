package D1;

import java.util.HashMap;
import java.util.Map;

/** Posts one app event (package name and event name) to the event sink, if any. */
public final class EventPost implements Runnable {
    public final S4.EventSink sink;
    public final String packageName;
    public final String eventName;
    public final int kind;

    public EventPost(S4.EventSink sink, String packageName, String eventName, int kind) {
        this.sink = sink;
        this.packageName = packageName;
        this.eventName = eventName;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("packageName", packageName);
            event.put("event", eventName);
            sink.success(event);
        }
    }
}
