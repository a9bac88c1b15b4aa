/*
 * Registers no extensions, because the registration method adds nothing to the given registry.
 */
package evlenia;

public final class ProtoFileExtensions {
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
