/*
 * Wraps a Stream's iterator and closes the stream when hasNext reports the end or next yields a
 * null element.
 */
package evlenia;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Stream;

public class StreamIterator<E> implements Iterator<E>, Closeable {

    public final Stream<E> stream;
    public final Iterator<E> iterator;

    public StreamIterator(Stream<E> stream) {
        Objects.requireNonNull(stream, "stream");
        this.stream = stream;
        this.iterator = stream.iterator();
    }

    @Override
    public boolean hasNext() {
        boolean b = iterator.hasNext();
        // Closing here releases the stream once iteration runs out, without the caller calling
        // close.
        if (!b) close();
        return b;
    }

    @Override
    public E next() {
        E el = iterator.next();
        // A null element closes the stream but is still returned.
        if (el == null) close();
        return el;
    }

    public static <T> Iterator<T> iteratorOf(Stream<T> stream) {
        // Returns only the inner iterator, so its caller does not get the automatic close.
        return new StreamIterator<T>(stream).iterator;
    }

    @Override
    public void close() {
        stream.close();
    }

}
