/*
 * Wraps an entity-carrying HTTP request so the client can tell whether its body can be sent again.
 * setEntity wraps any entity in ConsumingEntity, whose read and write methods set the outer
 * consumed flag; isRepeatable then reads that flag together with the entity's own repeatability.
 */
package evlenia;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.ProtocolException;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.RequestWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Request wrapper that tracks whether the enclosed entity has been consumed.
 */
@Deprecated
public class RequestEntityWrapper extends RequestWrapper implements HttpEntityEnclosingRequest {

    public HttpEntity entity;
    public boolean consumed;

    public RequestEntityWrapper(final HttpEntityEnclosingRequest request) throws ProtocolException {
        super(request);
        setEntity(request.getEntity());
    }

    @Override
    public boolean expectContinue() {
        final Header expect = getFirstHeader("Expect");
        // True only when the first Expect header equals 100-continue, ignoring case; later Expect
        // headers are not looked at.
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public void setEntity(final HttpEntity entity) {
        this.entity = entity != null ? new ConsumingEntity(entity) : null;
        // Setting a new entity, or null, clears consumed so the new body starts unread.
        this.consumed = false;
    }

    @Override
    public HttpEntity getEntity() {
        return this.entity;
    }

    /**
     * Example: a one-shot stream entity reports true before getContent is called and false
     * afterwards, while a repeatable entity stays true throughout.
     */
    @Override
    public boolean isRepeatable() {
        // repeatable until a non-repeatable entity has been consumed
        return this.entity == null || this.entity.isRepeatable() || !this.consumed;
    }

    /**
     * Inner rather than static, so each override can set the enclosing request's consumed flag
     * before delegating.
     */
    public class ConsumingEntity extends HttpEntityWrapper {

        public ConsumingEntity(final HttpEntity entity) {
            super(entity);
        }

        @Override
        public InputStream getContent() throws IOException {
            consumed = true;
            return super.getContent();
        }

        @Override
        public void writeTo(final OutputStream outStream) throws IOException {
            consumed = true;
            super.writeTo(outStream);
        }

        @Override
        public void consumeContent() throws IOException {
            consumed = true;
            super.consumeContent();
        }
    }
}
