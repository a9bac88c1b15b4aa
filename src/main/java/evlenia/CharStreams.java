/*
 * Static helpers that move text between Readable, Reader, Appendable and Writer in 2048-char
 * chunks, plus a writer that throws its input away. copy picks a path by type: Readers go through
 * a char array into a StringBuilder or Writer, and other sources go through a CharBuffer.
 * readString and readToBuilder build on these paths. Line-based reading goes through Guava's
 * LineReader, and readWith lets a LineProcessor stop early.
 */
package evlenia;

import com.google.common.base.Preconditions;
import com.google.common.io.LineProcessor;
import com.google.common.io.LineReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

@CollectionApi
@ClassMarker
public final class CharStreams {

    /**
     * 0x800 is 2048, the chunk size of every char array and CharBuffer made here.
     */
    public static final int BUFFER_SIZE = 0x800;

    @ApiMarker3
    public static long copy(Readable readable, Appendable appendable) throws IOException
    {
        // Reader sources skip the CharBuffer path. A target that is not a StringBuilder is adapted
        // by asWriter, which returns an existing Writer unchanged.
        if (readable instanceof Reader) {
            if (appendable instanceof StringBuilder) {
                return copyReaderToBuilder((Reader) readable, (StringBuilder) appendable);
            } else {
                return copyReaderToWriter((Reader) readable, asWriter(appendable));
            }
        } else {
            // The null checks sit only in this branch because the Reader branches run their own.
            Preconditions.checkNotNull(readable);
            Preconditions.checkNotNull(appendable);

            long total = 0;
            CharBuffer buf = createBuffer();
            while (readable.read(buf) != -1) {
                Buffers.flip(buf);
                appendable.append(buf);
                // The count is taken from remaining() after the flip step, so it covers the chars
                // just read; clear then readies the buffer for the next read.
                total += buf.remaining();
                Buffers.clear(buf);
            }
            return total;
        }
    }

    public static CharBuffer createBuffer()
    {
        return CharBuffer.allocate(BUFFER_SIZE);
    }

    @ApiMarker3
    public static long copyReaderToBuilder(Reader from, StringBuilder to) throws IOException
    {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        char[] buf = new char[BUFFER_SIZE];
        long total = 0;
        // Reader.read returns how many chars landed in buf, at most 2048, or -1 at the end, and
        // only that prefix is appended. A 5000-char source takes reads of 2048, 2048 and 904.
        for (int r; (r = from.read(buf)) != -1;) {
            to.append(buf, 0, r);
            total += r;
        }
        return total;
    }

    @ApiMarker3
    public static long copyReaderToWriter(Reader from, Writer to) throws IOException
    {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        char[] buf = new char[BUFFER_SIZE];
        long total = 0;
        for (int r; (r = from.read(buf)) != -1;) {
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }

    public static String readString(Readable r) throws IOException
    {
        return readToBuilder(r).toString();
    }

    public static StringBuilder readToBuilder(Readable r) throws IOException
    {
        StringBuilder builder = new StringBuilder();
        // Reader is tested first so the char-array copy runs directly instead of going through
        // copy's dispatch.
        if (r instanceof Reader) {
            copyReaderToBuilder((Reader) r, builder);
        } else {
            copy(r, builder);
        }
        return builder;
    }

    @UnstableApi
    public static List<String> readLines(Readable r) throws IOException
    {
        List<String> result = new ArrayList<>();
        LineReader lineReader = new LineReader(r);
        String line;
        while ((line = lineReader.readLine()) != null) {
            result.add(line);
        }
        return result;
    }

    @UnstableApi
    @ApiMarker3
    public static long countChars(Readable r) throws IOException
    {
        CharBuffer buf = createBuffer();
        long total = 0;
        // Chars are counted and discarded, and the buffer is cleared after each read so the next
        // read has full room.
        for (long read; (read = r.read(buf)) != -1;) {
            total += read;
            Buffers.clear(buf);
        }
        return total;
    }

    @UnstableApi
    public static Writer nullWriter()
    {
        return NullWriter.getInstance();
    }

    @ResultNullness
    @UnstableApi
    @ApiMarker3
    public static <T> T readWith(Readable readable, LineProcessor<T> processor) throws IOException
    {
        Preconditions.checkNotNull(readable);
        Preconditions.checkNotNull(processor);
        LineReader lineReader = new LineReader(readable);
        String line;
        while ((line = lineReader.readLine()) != null) {
            // A false from processLine ends reading, but getResult is still called on whatever the
            // processor has gathered so far.
            if (!processor.processLine(line)) {
                break;
            }
        }
        return processor.getResult();
    }

    @UnstableApi
    public static void skipFully(Reader reader, long n) throws IOException
    {
        Preconditions.checkNotNull(reader);
        // A zero or negative n returns at once. Each skip may cover only part of n, so the loop
        // repeats, and a skip of zero counts as end of input and throws EOFException.
        while (n > 0) {
            long amt = reader.skip(n);
            if (amt == 0) {
                throw new EOFException();
            }
            n -= amt;
        }
    }

    public static final class NullWriter extends Writer {
        public static final NullWriter INSTANCE = new NullWriter();

        @Override
        public void write(int c)
        {
            /* Do nothing */
        }

        @Override
        public void write(char[] cbuf)
        {
            Preconditions.checkNotNull(cbuf);
        }

        @Override
        public void write(char[] cbuf, int off, int len)
        {
            // Data is thrown away, but an off/len range outside cbuf is still rejected with
            // IndexOutOfBoundsException, as a real Writer would do.
            Preconditions.checkPositionIndexes(off, off + len, cbuf.length);
        }

        @Override
        public void write(String str)
        {
            Preconditions.checkNotNull(str);
        }

        @Override
        public void write(String str, int off, int len)
        {
            Preconditions.checkPositionIndexes(off, off + len, str.length());
        }

        @Override
        public Writer append(@IgnorableReturnMarker CharSequence csq)
        {
            return this;
        }

        @Override
        public Writer append(@IgnorableReturnMarker CharSequence csq, int start, int end)
        {
            // A null csq is measured as the four-char text "null", so (null, 0, 4) passes and
            // (null, 0, 5) throws.
            Preconditions.checkPositionIndexes(start, end, (csq == null ? "null" : csq).length());
            return this;
        }

        @Override
        public Writer append(char c)
        {
            return this;
        }

        @Override
        public void flush()
        {
        }

        @Override
        public void close()
        {
        }

        public static NullWriter getInstance()
        {
            return INSTANCE;
        }

        @Override
        public String toString()
        {
            return "CharStreams.nullWriter()";
        }
    }

    @UnstableApi
    public static Writer asWriter(Appendable target)
    {
        if (target instanceof Writer) {
            return (Writer) target;
        }
        return new AppendableWriter(target);
    }

}
