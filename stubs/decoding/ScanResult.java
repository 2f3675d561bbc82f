package decoding;

import java.util.Map;

/** Stand-in for zxing's Result, with its parts as fields. */
public class ScanResult {
    public String text;
    public Object format;
    public byte[] rawBytes;
    public Map metadata;
}
