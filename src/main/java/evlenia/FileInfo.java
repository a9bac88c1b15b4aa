package evlenia;

public interface FileInfo extends
        ProtoOrBuilder {

    String getFileName();

    com.google.protobuf.ByteString
    getFileNameBytes();
}
