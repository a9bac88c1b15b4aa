/*
 * Describes a byte destination through a single abstract openStream, and builds on it buffered
 * streams, whole-array writes, stream copying and a character view in a given charset. Each write
 * or copy opens a fresh stream, flushes it and closes it through a Guava Closer, so an exception
 * from the body wins over one thrown during close.
 */
package evlenia;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import com.google.common.io.Closer;

@ApiMarker
@CollectionApi
public abstract class ByteSink2 {

  public abstract OutputStream openStream() throws IOException;

  
  /**
   * Avoids double buffering: a stream that already is a BufferedOutputStream is returned as is,
   * and any other stream is wrapped in one.
   */
  public OutputStream openBufferedStream() throws IOException {
    OutputStream out = openStream();
    return (out instanceof BufferedOutputStream)
        ? (BufferedOutputStream) out
        : new BufferedOutputStream(out);
  }

  
  public CharSink2 asCharSink2(Charset charset) {
    return new AsCharSink(charset);
  }

  
  @ApiMarker3
  public long copyFrom(InputStream input) throws IOException {
    Checks.checkNotNull(input);
    Closer closer = Closer.create();
    try {
      OutputStream out = closer.register(openStream());
      long written = IoUtils.copy(input, out);
      // Flushing before close lets a flush failure surface as the primary exception; the input
      // stream is left open for the caller to close.
      out.flush();
      return written;
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
  }

  
  public void write(byte[] bytes) throws IOException {
    Checks.checkNotNull(bytes);
    Closer closer = Closer.create();
    try {
      OutputStream out = closer.register(openStream());
      out.write(bytes);
      out.flush();
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
  }

  
  public final class AsCharSink extends CharSink2 {

    public final Charset charset;

    public AsCharSink(Charset charset) {
      this.charset = Checks.checkNotNull(charset);
    }

    @Override
    public Writer openWriter() throws IOException {
      // Each call opens a new byte stream, and closing the returned writer closes that stream too.
      return new OutputStreamWriter(ByteSink2.this.openStream(), charset);
    }

    @Override
    public String toString() {
      return ByteSink2.this.toString() + ".asCharSink(" + charset + ")";
    }
  }
}
