package callbacks;

/** Stand-in for zxing-android-embedded's callback, which holds its CaptureManager. */
public class CallbackHolder {
    public Object owner;
}
