/*
 * Provides a static discard method that ignores its ExtensionRegistryLite argument and has no
 * effect.
 */
package evlenia;

import com.google.protobuf.ExtensionRegistryLite;

public final class MessageDiscarder {
    public static void discard(ExtensionRegistryLite payload) {
    }
}
