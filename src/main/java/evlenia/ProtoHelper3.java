/*
 * Holds one static method that accepts an extension registry and does nothing.
 */
package evlenia;

public final class ProtoHelper3 {
  public static void consumeMessage(com.google.protobuf.ExtensionRegistryLite message) {
  }
}
