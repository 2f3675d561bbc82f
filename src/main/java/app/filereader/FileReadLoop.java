/*
 * Reads the stream held by a StreamHandler in chunks and forwards them through an event sink.
 * Delivery is handed to small coroutines launched on the main dispatcher, in the scope that create
 * stores. ChunkSender is launched once per chunk, then ReadCompleter, or ReadErrorReporter on
 * failure. The stream is closed once the loop ends, or when the loop or its launches throw.
 */
package app.filereader;

import streams.StreamHandler;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;

import java.io.InputStream;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import messaging.EventSink;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;

public final class FileReadLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final StreamHandler stream;
    public final EventSink sink;

    public FileReadLoop(StreamHandler streamHandler, EventSink eventSink, Continuation continuation) {
        super(2, continuation);
        stream = streamHandler;
        sink = eventSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileReadLoop) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FileReadLoop fileReadLoop = new FileReadLoop(stream, sink, completion);
        fileReadLoop.scope = obj;
        return fileReadLoop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        try {
            StreamHandler streamHandler = stream;
            InputStream stream = (InputStream) streamHandler.source;
            // Chunks of up to 10 MiB are forwarded until the end of the stream or cancellation
            byte[] buffer = new byte[10485760];
            try {
                // The cancelled flag is checked only after each read returns, so a blocking read
                // is not interrupted. Leaving the loop through the flag still launches
                // ReadCompleter below.
                for (int read = stream.read(buffer); read != -1 && !streamHandler.cancelled; read = stream.read(buffer)) {
                    // Copy exactly the bytes read, e.g. 4096 of the buffer's 10485760 (10 × 1024 ×
                    // 1024). The buffer is refilled by the next read before the launched sender
                    // runs.
                    byte[] copyOf = Arrays.copyOf(buffer, read);
                    Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
                    BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ChunkSender(sink, copyOf, null));
                }
                BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReadCompleter(sink, null));
            } catch (Throwable th) {
                // Close the stream, keeping the original failure, then rethrow it
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            stream.close();
        } catch (Exception e) {
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReadErrorReporter(sink, e, null));
        }
        return Unit.INSTANCE;
    }
}
