package G2;

import top.torbeto.clipshare.MyApplication;
import S4.MethodChannel;

/** Gives the app's method channel to callers outside the application class. */
public final class ChannelHolder {
    public static MethodChannel channel() {
        MethodChannel channel = MyApplication.clipChannel;
        if (channel == null) {
            throw new IllegalStateException("clipChannel has not been initialized");
        }
        return channel;
    }
}
