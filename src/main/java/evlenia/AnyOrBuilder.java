/*
 * Read-only view of a message holding a type URL, as text or bytes, and its value bytes.
 */
package evlenia;


public interface AnyOrBuilder extends
        MessageOrBuilder {

    String getTypeUrl();

    com.google.protobuf.ByteString
    getTypeUrlBytes();

    com.google.protobuf.ByteString getValue();
}
