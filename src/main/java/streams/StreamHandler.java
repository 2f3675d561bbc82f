/*
 * On listen, launches a FileReadLoop on FileReaderPlugin's shared IO scope, handing it this
 * handler and the sink. On cancel, only the volatile cancelled flag is set, so a read on another
 * thread sees the change.
 */
package streams;

import app.filereader.FileReadLoop;
import app.filereader.FileReaderPlugin;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Stream handler of an event channel; kind 1 streams the bytes of source, an InputStream. */
public final class StreamHandler implements S4.StreamHandler {
    public final Object source;
    public final int kind;
    public volatile boolean cancelled;

    public StreamHandler(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onListen(S4.EventSink events) {
        BuildersKt.launch(FileReaderPlugin.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileReadLoop(this, (messaging.EventSink) events, null));
    }

    @Override
    public void onCancel() {
        cancelled = true;
    }
}
