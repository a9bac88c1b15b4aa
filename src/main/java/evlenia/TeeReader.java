package evlenia;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.CharBuffer;

import org.apache.commons.io.input.ProxyReader;

/**
   Read input and write it to a writer given in the constructor.
   This class is an analog of Unix {@code tee(1)}
*/
public class TeeReader extends ProxyReader {
    public final Writer writer;
    public final boolean closeWriter;

    /**
       Construct an instance will copy it to writer.
       @param in original reader
       @param writer writer to write a copy of stream
       @param closeWriter if true, close writer when close() is called.
    */
    public TeeReader(Reader in, Writer writer, boolean closeWriter) {
	super(in);
	this.writer = writer;
	this.closeWriter = closeWriter;
    }

    /**
       Construct an instance will copy it to writer.
       @param in original reader
       @param writer writer to write a copy of stream
    */
    public TeeReader(Reader in, Writer writer) {
	this(in, writer, false);
    }

    @Override
    public int read() throws IOException {
	int c = super.read();
	if (c != -1) {
	    writer.write(c);
	}
	return c;
    }

    @Override
    public int read(char[] cbuf) throws IOException {
	int r = super.read(cbuf);
	if (r != -1) {
	    writer.write(cbuf, 0, r);
	}
	return r;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
	int r = super.read(cbuf, off, len);
	if (r != -1) {
	    writer.write(cbuf, off, r);
	}
	return r;
    }

    @Override
    public int read(CharBuffer target) throws IOException {
	int pos0 = target.position();
	int r1 = super.read(target);
	if (r1 == -1) return -1;

	int pos1 = target.position();
	int lim1 = target.limit();
	try {
	    ((Buffer) target).position(pos0).limit(pos1);
	    writer.append(target);
	} finally {
	    ((Buffer) target).position(pos1).limit(lim1);
	}

	return r1;
    }

    @Override
    public void close() throws IOException {
	try {
	    super.close();
	} finally {
	    if (closeWriter) writer.close();
	}
    }
}
