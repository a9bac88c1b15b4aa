package evlenia;

public interface TypedNodeOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The type.
     */
    String getType();
    /**
     * @return The bytes for type.
     */
    com.google.protobuf.ByteString
    getTypeBytes();

    /**
     * @return The childType.
     */
    String getChildType();
    /**
     * @return The bytes for childType.
     */
    com.google.protobuf.ByteString
    getChildTypeBytes();
}
