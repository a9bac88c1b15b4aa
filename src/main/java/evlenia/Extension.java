package evlenia;

/** An extension object an ApiCall carries (ApiCall.extension); no file names a member of it. */
public interface Extension<T> {
}
