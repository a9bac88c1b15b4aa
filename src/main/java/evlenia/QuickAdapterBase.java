package evlenia;

/** The quick list adapter a load-more part is made for: a bare type. */
public abstract class QuickAdapterBase {
}
