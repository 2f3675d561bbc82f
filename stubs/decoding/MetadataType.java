package decoding;

/** Stand-in for zxing's ResultMetadataType (the keys the code reads). */
public enum MetadataType {
    UPC_EAN_EXTENSION, ORIENTATION, ERROR_CORRECTION_LEVEL, BYTE_SEGMENTS
}
