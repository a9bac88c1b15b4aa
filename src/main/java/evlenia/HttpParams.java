/*
 * Holds the string keys under which HTTP connection and socket settings are looked up, such as
 * timeouts, buffer size, linger, stale checks and header limits. The interface is deprecated and
 * declares no methods.
 */
package evlenia;

@Deprecated
public interface HttpParams {

    String CONNECTION_TIMEOUT = "http.connection.timeout";
    String SOCKET_TIMEOUT     = "http.socket.timeout";
    String SOCKET_BUFFER_SIZE = "http.socket.buffer-size";
    String TCP_NODELAY        = "http.tcp.nodelay";
    String SOCKET_REUSEADDR   = "http.socket.reuseaddr";
    String SOCKET_LINGER      = "http.socket.linger";
    String SOCKET_KEEPALIVE   = "http.socket.keepalive";
    String CONNECTION_STALECHECK = "http.connection.stalecheck";
    String MAX_LINE_LENGTH    = "http.connection.max-line-length";
    String MAX_HEADER_COUNT   = "http.connection.max-header-count";
    String MIN_CHUNK_LIMIT    = "http.connection.min-chunk-limit";

}
