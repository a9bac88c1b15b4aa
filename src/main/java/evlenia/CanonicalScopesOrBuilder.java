/*
 * Protobuf-style read accessor that exposes canonical scopes both as a String and as a raw
 * ByteString.
 */
package evlenia;

public interface CanonicalScopesOrBuilder
        extends MessageOrBuilder {

    String getCanonicalScopes();

    com.google.protobuf.ByteString
    getCanonicalScopesBytes();
}
