/*
 * Makes finishing with an Apache HttpClient response's streamed entity also release the connection
 * it was read over. track swaps the response's entity in place for a wrapper. A caller then either
 * reads getContent and closes that stream, or calls writeTo. Each path ends by closing the
 * ConnectionHolder.
 */
package evlenia;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.HttpEntityWrapper;

/** Ties a response's streamed entity to its connection: once the content is read or closed, the connection is closed. */
public final class ConnectionTracker {

    public static void track(HttpResponse response, final ConnectionHolder connection) {
        final HttpEntity entity = response.getEntity();
        // Only a streaming entity reads from the connection after the call. Other entities, and a
        // call with no connection, leave the response untouched.
        if (entity == null || !entity.isStreaming() || connection == null) {
            return;
        }
        response.setEntity(new HttpEntityWrapper(entity) {
            @Override
            public InputStream getContent() throws IOException {
                return new FilterInputStream(super.getContent()) {
                    @Override
                    public void close() throws IOException {
                        try {
                            super.close();
                        } finally {
                            // The connection closes in finally, so it is released even when
                            // closing the stream throws.
                            connection.close();
                        }
                    }
                };
            }

            @Override
            public void writeTo(OutputStream outStream) throws IOException {
                try {
                    super.writeTo(outStream);
                } finally {
                    // writeTo copies the whole content, so the connection is released afterwards,
                    // whether or not the copy succeeded.
                    connection.close();
                }
            }
        });
    }
}
