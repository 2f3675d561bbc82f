/*
 * Coroutine body that opens a content URI for reading. It takes the "uri" and "session" arguments
 * from the method call and opens the URI through the plugin context's content resolver. On success
 * it launches UriReaderStarter with the stream; if any step throws an Exception it launches
 * PluginErrorReporter. Both are launched on the main dispatcher in the scope stored by create, so
 * replies to the call are made there whatever thread runs this body.
 */
package app.filereader;

import app.clipboard2.ChannelHandler;

import messaging.MethodCall;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;

public final class UriStreamOpener extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FileReaderPlugin plugin;
    public final ChannelHandler callback;
    public final MethodCall arguments;

    public UriStreamOpener(FileReaderPlugin fileReaderPlugin, ChannelHandler channelHandler, MethodCall methodCall, Continuation continuation) {
        super(2, continuation);
        plugin = fileReaderPlugin;
        callback = channelHandler;
        arguments = methodCall;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriStreamOpener) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UriStreamOpener uriStreamOpener = new UriStreamOpener(plugin, callback, arguments, continuation);
        uriStreamOpener.scope = obj;
        return uriStreamOpener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        try {
            Context context = plugin.context;
            // Without a context, the call succeeds with a null result instead of an error, and
            // nothing is launched.
            if (context == null) {
                callback.success(null);
                return Unit.INSTANCE;
            }

            Object uriObj = arguments.argument("uri");
            // A missing argument makes checkNotNull throw, and a non-string value makes the cast
            // throw; both reach the catch below and become a PluginError reply.
            Intrinsics.checkNotNull(uriObj);
            String uriString = (String) uriObj;
            Object sessionObj = arguments.argument("session");
            Intrinsics.checkNotNull(sessionObj);
            String sessionId = (String) sessionObj;

            // The context is read and checked again; if it has become null since the first check,
            // the failure is reported as a PluginError.
            Context pluginContext = plugin.context;
            Intrinsics.checkNotNull(pluginContext);
            InputStream inputStream = pluginContext.getContentResolver().openInputStream(Uri.parse(uriString));
            // openInputStream can return null; that is turned into an exception so it takes the
            // same error path.
            if (inputStream == null) {
                throw new Exception("Stream creation failed");
            }

            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UriReaderStarter(inputStream, sessionId, plugin, callback, null));
        } catch (Exception e) {
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PluginErrorReporter(callback, e, null));
        }
        return Unit.INSTANCE;
    }
}
