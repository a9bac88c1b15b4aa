package evlenia;

/**
 * Sink for messages: discard never reads or keeps its argument.
 */
public final class ProtoSink2 {

  /**
   * Accepts a message and does nothing with it.
   */
  public static void discard(final com.google.protobuf.ExtensionRegistryLite msg) {
  }
}
