/*
 * Wraps an IOException with a serializable tag, so callers can recognise exceptions from one
 * source and rethrow the original. isTaggedWith matches only a LabeledIOException whose tag equals
 * the given tag, and throwCauseIfTaggedWith uses that test to throw the wrapped cause.
 */
package evlenia;

import java.io.IOException;
import java.io.Serializable;

/**
 * Wraps an {@link IOException} together with a tag identifying its source.
 */
public class LabeledIOException extends CausedIOException {

    private static final long serialVersionUID = -6994123481142850163L;

    private final Serializable tag;

    public LabeledIOException(final IOException original, final Serializable tag) {
        super(original.getMessage(), original);
        this.tag = tag;
    }

    /**
     * A null tag never matches, even when the stored tag is null.
     */
    public static boolean isTaggedWith(final Throwable throwable, final Object tag) {
        return tag != null
                && throwable instanceof LabeledIOException
                && tag.equals(((LabeledIOException) throwable).tag);
    }

    public static void throwCauseIfTaggedWith(
            final Throwable throwable, final Object tag) throws IOException {
        if (isTaggedWith(throwable, tag)) {
            throw ((LabeledIOException) throwable).getCause();
        }
    }

    @Override
    public synchronized IOException getCause() {
        return (IOException) super.getCause();
    }

    public Serializable getTag() {
        return tag;
    }
}
