package evlenia;

public final class ProtoConsumer {

  // Accepts a message and does nothing with it.
  public static void consume(final com.google.protobuf.ExtensionRegistryLite message) {

  }
}
