/*
 * Holds an empty protobuf extension registration hook, and its private constructor prevents
 * instances.
 */
package evlenia;

public final class ExtensionRegistration {
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    private ExtensionRegistration() {}
}
