/*
 * Wraps an Apache HttpEntity so its content can be read repeatedly. Entities that aren't
 * repeatable, or that report an unknown length, are copied fully into memory in the constructor;
 * other entities are passed through. Each override serves from the buffer when one exists and
 * otherwise delegates to the wrapped entity.
 */
package evlenia;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.util.Args;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BufferedEntity extends HttpEntityWrapper {
    /**
     * This is null exactly when the wrapped entity is repeatable and reports a length of zero or
     * more.
     */
    public final byte[] buffer;

    public BufferedEntity(final HttpEntity entity) throws IOException {
        super(entity);
        // For example, a streamed body reporting length -1 is read to the end here, which consumes
        // the wrapped entity's stream.
        if (!entity.isRepeatable() || entity.getContentLength() < 0) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            entity.writeTo(baos);
            baos.flush();
            buffer = baos.toByteArray();
        } else {
            buffer = null;
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        if (buffer != null) {
            // A new stream is created on each call, so every reader starts at byte zero.
            return new ByteArrayInputStream(buffer);
        } else {
            return super.getContent();
        }
    }

    @Override
    public long getContentLength() {
        if (buffer != null) {
            return buffer.length;
        } else {
            return super.getContentLength();
        }
    }

    @Override
    public void writeTo(final OutputStream outStream) throws IOException {
        Args.notNull(outStream, "Output stream");
        if (buffer != null) {
            outStream.write(buffer);
        } else {
            super.writeTo(outStream);
        }
    }

    @Override
    public boolean isRepeatable() {
        // This always holds: content comes either from the buffer or from a wrapped entity that is
        // already repeatable.
        return true;
    }

    @Override
    public boolean isChunked() {
        // Buffered content has a known length, so it is never reported as chunked or streaming.
        return buffer == null && super.isChunked();
    }

    @Override
    public boolean isStreaming() {
        return buffer == null && super.isStreaming();
    }

}
