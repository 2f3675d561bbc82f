package G2;

import top.torbeto.clipshare.MyApplication;

/** Gives the app's method channel to callers outside the application class. */
public final class ChannelHolder {
    public static S4.p_2 channel() {
        S4.p_2 channel = MyApplication.clipChannel;
        if (channel == null) {
            throw new IllegalStateException("clipChannel has not been initialized");
        }
        return channel;
    }
}
