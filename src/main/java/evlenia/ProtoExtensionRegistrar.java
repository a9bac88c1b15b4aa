/*
 * Non-instantiable holder whose registerAllExtensions adds nothing to the given protobuf registry.
 */
package evlenia;

public final class ProtoExtensionRegistrar {
  private ProtoExtensionRegistrar() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
