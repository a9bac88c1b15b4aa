/*
 * Wraps a stream so that every IOException passed to handleIOException is rethrown as a
 * TaggedIOException. The tag is a random UUID made per instance, so isTagged and rethrowIfTagged
 * can tell this stream's failures from those of other streams.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.UUID;

import org.apache.commons.io.TaggedIOException;

public class TaggedStreamReader extends ProxyInputStream {
    public final Serializable tag;

    public TaggedStreamReader(InputStream inputStream) {
        super(inputStream);
        this.tag = UUID.randomUUID();
    }

    /**
     * Throws the original IOException when the throwable carries this tag; otherwise it returns
     * normally.
     */
    public void rethrowIfTagged(Throwable throwable) throws IOException {
        TaggedIOException.throwCauseIfTaggedWith(throwable, this.tag);
    }

    public boolean isTagged(Throwable throwable) {
        return TaggedIOException.isTaggedWith(throwable, this.tag);
    }

    @Override
    public void handleIOException(IOException exception) throws IOException {
        throw new TaggedIOException(exception, this.tag);
    }
}
