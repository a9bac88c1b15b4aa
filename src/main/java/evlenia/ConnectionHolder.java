package evlenia;

import java.io.Closeable;

/** The connection a response was read over: closing it releases the connection. */
public interface ConnectionHolder extends Closeable {
}
