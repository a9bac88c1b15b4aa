package evlenia;

public final class ProtoUtils {
    // Intentionally does nothing.
    public static void ignoreMessage(com.google.protobuf.bobrb $this$ignoreMessage) {
    }
}
