/*
 * Coroutine body that publishes an opened input stream as a per-session event channel and reports
 * the channel name back to the method caller. It wraps the stream in a StreamHandler and names the
 * channel after the session id. It then attaches the handler to a new EventChannel on the plugin's
 * messenger, and only after that answers the call with the name, so the handler is in place before
 * the caller learns the name.
 */
package app.filereader;

import streams.StreamHandler;

import app.clipboard2.ChannelHandler;

import bridge.EventChannel;

import kotlin.jvm.functions.Function2;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import plugins.PluginBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UriReaderStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream stream;
    public final String channelId;
    public final FileReaderPlugin plugin;
    public final ChannelHandler callback;

    public UriReaderStarter(InputStream inputStream, String str, FileReaderPlugin fileReaderPlugin, ChannelHandler channelHandler, Continuation continuation) {
        super(2, continuation);
        stream = inputStream;
        channelId = str;
        plugin = fileReaderPlugin;
        callback = channelHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriReaderStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriReaderStarter(stream, channelId, plugin, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        StreamHandler fileStreamReader = new StreamHandler(stream, 1);
        // For example, session id "a1" gives "uri_file_reader_event_channel/a1"; the same string
        // is returned to the caller below.
        String string = "uri_file_reader_event_channel/" + channelId;
        PluginBinding binding = plugin.binding;
        // If the plugin has no binding, the channel is built with a null messenger.
        EventChannel eventChannel = new EventChannel(binding != null ? binding.messenger : null, string);
        eventChannel.setStreamHandler(fileStreamReader);
        callback.success(string);
        return Unit.INSTANCE;
    }
}
