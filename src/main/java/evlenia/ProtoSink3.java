/*
 * Takes a protobuf ExtensionRegistryLite and does nothing with it.
 */
package evlenia;

public final class ProtoSink3 {
    public static void accept(com.google.protobuf.ExtensionRegistryLite v) {}
}
