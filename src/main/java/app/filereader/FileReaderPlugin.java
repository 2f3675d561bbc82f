package app.filereader;

import android.content.Context;

import app.clipboard2.ChannelHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import messaging.MethodCall;
import plugins.PluginBinding;
import S4.MethodChannel;
import S4.Result;

/** Opens a content URI for the Dart side and streams its bytes on a per-session event channel. */
public final class FileReaderPlugin implements S4.MethodCallHandler {
    // The channel and method names are not in the code: these are chosen.
    public static final String CHANNEL = "uri_file_reader";
    public static final String OPEN_METHOD = "open";

    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public Context context;
    public PluginBinding binding;
    private MethodChannel channel;

    public void onAttachedToEngine(PluginBinding pluginBinding) {
        binding = pluginBinding;
        context = pluginBinding.applicationContext;
        channel = new MethodChannel(pluginBinding.messenger, CHANNEL);
        channel.setMethodCallHandler(this);
    }

    public void onDetachedFromEngine() {
        channel.setMethodCallHandler(null);
        binding = null;
        context = null;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if (OPEN_METHOD.equals(call.method)) {
            // Answers come from IO and main threads; the wrapper hands each to the main thread.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UriStreamOpener(this, new ChannelHandler((ChannelHandler) result), call, null));
        } else {
            result.notImplemented();
        }
    }
}
