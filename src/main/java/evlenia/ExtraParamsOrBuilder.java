package evlenia;

public interface ExtraParamsOrBuilder extends
        MessageOrBuilder {

  /**
   * @return The urlQueryParameter.
   */
  java.lang.String getUrlQueryParameter();
  /**
   * @return The bytes for urlQueryParameter.
   */
  com.google.protobuf.ByteString
      getUrlQueryParameterBytes();

  /**
   * @return The httpHeader.
   */
  java.lang.String getHttpHeader();
  /**
   * @return The bytes for httpHeader.
   */
  com.google.protobuf.ByteString
      getHttpHeaderBytes();

  /**
   * @return The name.
   */
  java.lang.String getName();
  /**
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();
}
