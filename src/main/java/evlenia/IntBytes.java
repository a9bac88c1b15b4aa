package evlenia;

/** Reads a big-endian int from the first four bytes (the length and checksum of an EncodedPayload2). */
public final class IntBytes {
    public static int readInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }
}
