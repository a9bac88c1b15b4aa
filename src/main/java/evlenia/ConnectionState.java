/*
 * Connection lifecycle states, declared from raw through connecting and open to closed and
 * shutdown.
 */
package evlenia;

public enum ConnectionState {
    RAW,
    CONNECTING,
    OPEN,
    CLOSED,
    SHUTDOWN
}
