package evlenia;

/** The app-local broadcast actions of the analytics manager (DeferredStartupTask) and the network monitor; names hidden. */
public final class BroadcastActions {
    public static final String ACTION_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FORWARD_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
}
