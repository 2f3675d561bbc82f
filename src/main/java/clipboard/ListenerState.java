package clipboard;

import app.clipboard.AppConfig;
import binding.BindOptions;

/** What the foreground service knows of its clipboard listener. */
public final class ListenerState {
    public BindOptions bindOptions;
    public ListenerConnection connection;
    public volatile boolean listening;
    public AppConfig texts;
}
