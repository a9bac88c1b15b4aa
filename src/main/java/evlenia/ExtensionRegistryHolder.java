/*
 * Protobuf registration hook with no extensions, so registerAllExtensions leaves the registry as
 * it was.
 */
package evlenia;

public final class ExtensionRegistryHolder {
   private ExtensionRegistryHolder() {
   }

   public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
   }
}
