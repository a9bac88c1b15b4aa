/*
 * Holds a static extension-registry hook whose body is empty.
 */
package evlenia;

public final class ProtoUtils {
    // Intentionally does nothing.
    public static void ignoreMessage(com.google.protobuf.ExtensionRegistryLite $this$ignoreMessage) {
    }
}
