package evlenia;

public final class ProtoExtensions {
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
