package evlenia;

/** Encoded bytes an EventEntry carries. */
public final class EventPayload {
    private final byte[] bytes;

    public EventPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
