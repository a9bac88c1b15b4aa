/*
 * Offers a protobuf extension-registration hook that registers nothing; the class cannot be
 * instantiated.
 */
package evlenia;

public final class ProtoExtensions {

  private ProtoExtensions() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
