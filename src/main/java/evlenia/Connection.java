package evlenia;

/** The connection's state for the start-up checks: 1 while a VPN carries the traffic, else 0. */
public class Connection {
    public static long getStatus() {
        return EventLogger.isVpnConnected(AppEnvironment.getContext()) ? 1L : 0L;
    }
}
