package D1;

import java.util.HashMap;
import java.util.Map;

/** Posts one app event (package name and event name) to the callback's sink, if it is listened to. */
public final class EventPost implements Runnable {
    public final N1.ResultCallback callback;
    public final String packageName;
    public final String eventName;
    public final int kind;

    public EventPost(N1.ResultCallback callback, String packageName, String eventName, int kind) {
        this.callback = callback;
        this.packageName = packageName;
        this.eventName = eventName;
        this.kind = kind;
    }

    @Override
    public void run() {
        S4.EventSink sink = callback.sink;
        if (sink != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("packageName", packageName);
            event.put("event", eventName);
            sink.success(event);
        }
    }
}
