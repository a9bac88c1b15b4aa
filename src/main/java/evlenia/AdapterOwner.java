package evlenia;

/** A list adapter that takes on a load-more part (QuickAdapterExtensions makes it): a bare type. */
public interface AdapterOwner {
}
