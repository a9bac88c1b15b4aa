/*
 * Declares one static consume method that accepts a protobuf ExtensionRegistryLite.
 */
package evlenia;

public final class ProtoConsumer {

    public static void consume(com.google.protobuf.ExtensionRegistryLite msg) {
    }
}
