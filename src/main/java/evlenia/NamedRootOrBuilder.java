package evlenia;

public interface NamedRootOrBuilder
    extends
    MessageOrBuilder {

  /**
   * @return The name.
   */
  String getName();
  /**
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * @return The root.
   */
  String getRoot();
  /**
   * @return The bytes for root.
   */
  com.google.protobuf.ByteString
      getRootBytes();
}
