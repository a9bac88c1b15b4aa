/*
 * Read access to an id and a version, each as a String and as a ByteString.
 */
package evlenia;

import com.google.protobuf.ByteString;

public interface AppVersionInfoOrBuilder extends MessageOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getVersion();

    ByteString getVersionBytes();
}
