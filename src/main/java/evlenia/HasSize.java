package evlenia;

/** Anything that reports a size: SizedSet reports the size it was made with. */
public interface HasSize {
    int getSize();
}
