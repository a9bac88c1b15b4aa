/*
 * Reads a repeated protobuf string field of paths as a whole list, by index, as a count, or as raw
 * bytes by index.
 */
package evlenia;

import java.util.List;

public interface PathListOrBuilder extends MessageOrBuilder {
    List<String> getPathsList();

    String getPaths(int i);

    int getPathsCount();

    com.google.protobuf.ByteString getPathsBytes(int i);
}
