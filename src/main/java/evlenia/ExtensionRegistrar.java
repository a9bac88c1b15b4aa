/*
 * Protobuf extension registration hook; the registry is left unchanged.
 */
package evlenia;

public final class ExtensionRegistrar {
    private ExtensionRegistrar() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}
}
