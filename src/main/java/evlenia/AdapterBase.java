package evlenia;

/**
 * Base of the ad adapters that report their own events: the adapter's key and its event record
 * (an AdEventReport, as AdAdapterBase keeps its tracker info) that the session tracker and the
 * loader fill in and send.
 */
public abstract class AdapterBase {
    public final AdEventReport eventContext = new AdEventReport();

    public abstract String getKey();

    public AdEventReport getEventContext() {
        return eventContext;
    }

    /** Releases the network's ad; adapters with something to release override it. */
    public void destroy() {
    }
}
