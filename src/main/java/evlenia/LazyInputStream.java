/*
 * Wraps a source stream lazily. The StreamOpener is not called until the first read, skip or
 * available call, and from then on every such call goes to the wrapped delegate.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;

public class LazyInputStream extends InputStream {
  public InputStream delegate;
  public final InputStream source;
  public final StreamOpener opener;

  public LazyInputStream(InputStream source, StreamOpener opener) {
    this.source = source;
    this.opener = opener;
  }

  @Override public int available() throws IOException {
    ensureOpen();
    return delegate.available();
  }

  /**
   * The finally block closes the source even if closing the delegate throws. If nothing was ever
   * read, the delegate is still null and only the source is closed.
   */
  @Override public void close() throws IOException {
    try {
      if (delegate != null) delegate.close();
    } finally {
      source.close();
    }
  }

  @Override public int read() throws IOException {
    ensureOpen();
    return delegate.read();
  }

  // wraps the source stream on first use
  public final void ensureOpen() throws IOException {
    if (delegate == null) delegate = opener.wrap(source);
  }

  @Override public long skip(long byteCount) throws IOException {
    ensureOpen();
    return delegate.skip(byteCount);
  }

  @Override public int read(byte[] buffer) throws IOException {
    ensureOpen();
    return delegate.read(buffer);
  }

  @Override public int read(byte[] buffer, int offset, int byteCount) throws IOException {
    ensureOpen();
    return delegate.read(buffer, offset, byteCount);
  }

  /**
   * Reports no mark support whatever the delegate offers; mark and reset are not forwarded to it.
   */
  @Override public boolean markSupported() {
    return false;
  }
}
