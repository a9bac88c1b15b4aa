package evlenia;

/** Receives the name and descriptor of each matching method. */
public interface ResourceCallback {
    void report(String name, String descriptor);
}
