package scanner;

/** Stand-in for zxing-android-embedded's BarcodeResult: the frame and the decoded result. */
public class BarcodeScan {
    public FrameData source;
    public com.google.zxing.Result result;
}
