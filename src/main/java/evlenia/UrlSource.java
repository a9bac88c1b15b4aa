package evlenia;

/** Gives an address as text (ValueCache, CompressedJsonBody); ValueSource is the protobuf int64 reader under that name. */
public interface UrlSource {
    String getValue();
}
