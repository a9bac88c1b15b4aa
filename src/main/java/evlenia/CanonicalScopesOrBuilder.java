package evlenia;

public interface CanonicalScopesOrBuilder
        extends uortuoot {

    String getCanonicalScopes();

    com.google.protobuf.ByteString
    getCanonicalScopesBytes();
}
