package evlenia;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.UUID;

import org.apache.commons.io.TaggedIOException;
import org.apache.commons.io.output.ProxyWriter;

/**
 * A writer-decorator that throws a {@link TaggedIOException}
 * to wrap {@link IOException}s that it throws.
 */
public class TaggedWriter extends ProxyWriter {
    public final Serializable ownerToken = UUID.randomUUID();

    /**
     * Creates a tagging writer decorator for the given writer.
     *
     * @param writer Writer to decorate
     */
    public TaggedWriter(Writer writer) {
        super(writer);
    }

    /**
     * Rethrows the original exception if it was tagged by this writer.
     *
     * @param expected Exception to check
     * @throws IOException The original exception if this writer caused it
     */
    public void rethrowIfTagged(Exception expected) throws IOException {
        TaggedIOException.throwCauseIfTaggedWith(expected, ownerToken);
    }

    @Override
    public void handleIOException(IOException ioe) throws IOException {
        throw new TaggedIOException(ioe, ownerToken);
    }

    public boolean isTagged(Exception ex) {
        return TaggedIOException.isTaggedWith(ex, ownerToken);
    }
}
