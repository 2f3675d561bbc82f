package imaging;

/** Stand-in for zxing-android-embedded's raw YUV frame. */
public class YuvFrame {
    public byte[] data;
    public int width;
    public int height;
}
