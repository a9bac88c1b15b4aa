package evlenia;

/**
 * Helpers for protobuf types.
 */
public final class ProtoUtil {
    /**
     * Does nothing.
     */
    public static void discard(com.google.protobuf.ExtensionRegistryLite message) {
    }

}
