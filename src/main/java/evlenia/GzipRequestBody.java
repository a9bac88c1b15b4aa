package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipRequestBody extends BaseBody {

    public static final String GZIP_ENCODING = "gzip";

    public GzipRequestBody(final ContentEntity entity) {
        super(entity);
    }

    @Override
    public InputStream getContent() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getContentLength() {
        return -1;
    }

    @Override
    public HeaderField getContentEncoding() {
        return new SimpleHeader("Content-Encoding", GZIP_ENCODING);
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
        gzip.close();
    }

}
