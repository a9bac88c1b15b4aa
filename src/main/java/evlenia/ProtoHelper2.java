/*
 * Supplies a protobuf extension-registration hook whose body adds nothing to the registry.
 */
package evlenia;

public final class ProtoHelper2 {

  public static void register(com.google.protobuf.ExtensionRegistryLite registry) {}
}
