/*
 * Wraps an HTTP entity so that its body is gzip-compressed while it is written out. The length is
 * reported as unknown, the transfer as chunked, and the content encoding as gzip.
 */
package evlenia;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.message.BasicHeader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipRequestBody extends HttpEntityWrapper {

    public static final String GZIP_ENCODING = "gzip";

    public GzipRequestBody(final HttpEntity entity) {
        super(entity);
    }

    @Override
    public InputStream getContent() throws IOException {
        // The compressed bytes exist only while writeTo streams them, so no readable stream is
        // offered.
        throw new UnsupportedOperationException();
    }

    @Override
    public long getContentLength() {
        // -1 means the length is unknown; the compressed size is known only after writing.
        return -1;
    }

    @Override
    public Header getContentEncoding() {
        return new BasicHeader("Content-Encoding", GZIP_ENCODING);
    }

    @Override
    public boolean isChunked() {
        return true;
    }

    @Override
    public void writeTo(final OutputStream outStream) throws IOException {
        ArgChecks.notNull(outStream, "Output stream");

        final GZIPOutputStream gzip = new GZIPOutputStream(outStream);
        this.wrappedEntity.writeTo(gzip);
        // close writes the gzip trailer, and it also closes outStream.
        gzip.close();
    }

}
