package evlenia;

import org.apache.http.HttpHost;
import org.apache.http.conn.UnsupportedSchemeException;

/**
 * Maps a buffer to an int value.
 */
public interface Mapper {

    int apply(HttpHost buffer) throws UnsupportedSchemeException;
}
