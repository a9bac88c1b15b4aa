/*
 * Read accessors for a message's file name, as text or raw bytes.
 */
package evlenia;

public interface FileInfo extends
        MessageOrBuilder {

    String getFileName();

    com.google.protobuf.ByteString
    getFileNameBytes();
}
