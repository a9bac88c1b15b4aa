/*
 * Declares a method that takes a protobuf ExtensionRegistryLite and has an empty body.
 */
package evlenia;

public final class ProtoSink {

    public static void consume(com.google.protobuf.ExtensionRegistryLite message) {
    }
}
