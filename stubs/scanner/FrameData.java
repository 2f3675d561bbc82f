package scanner;

/** Stand-in for zxing-android-embedded's SourceData: a camera frame. */
public class FrameData {
    public imaging.YuvFrame image;
    public int imageFormat;
    public int rotation;
}
