/*
 * Holds one static check method over an ExtensionRegistryLite whose body is empty.
 */
package evlenia;

public final class ProtoHelper {
    // Intentionally does nothing.
    public static void check(com.google.protobuf.ExtensionRegistryLite message) {
    }
}
