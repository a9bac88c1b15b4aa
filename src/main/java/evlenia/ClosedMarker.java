package evlenia;

/** The mark a closed list node holds in its next field. */
public final class ClosedMarker {
    public static final ClosedMarker INSTANCE = new ClosedMarker();

    public static ClosedMarker getInstance() {
        return INSTANCE;
    }
}
