package evlenia;

/**
 * The ad (or page session) that an event is about, as handed to listeners.
 */
public final class AdContainer2 {
    public final Object source;

    public AdContainer2(Object source) {
        this.source = source;
    }

    public static AdContainer2 wrap(Object source) {
        return new AdContainer2(source);
    }

    public Object getAdNetwork() {
        return source;
    }

    public static AdContainer2 of(Object source) {
        return new AdContainer2(source);
    }

    public AdData getAdData() {
        return source instanceof AdData ? (AdData) source : null;
    }
}
