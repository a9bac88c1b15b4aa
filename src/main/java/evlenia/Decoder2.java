package evlenia;

/** Turns a body into its coded form. */
public interface Decoder2 {
    byte[] compress(byte[] buffer);
}
