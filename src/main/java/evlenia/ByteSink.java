/*
 * Abstract byte destination with eager and lazy write variants for single bytes, array ranges and
 * ByteBuffers, each of which may throw IOException.
 */
package evlenia;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {

  public abstract void write(byte b) throws IOException;

  public abstract void write(byte[] bytes, int offset, int length) throws IOException;

  public abstract void writeLazy(byte[] bytes, int offset, int length) throws IOException;

  public abstract void write(ByteBuffer buffer) throws IOException;

  public abstract void writeLazy(ByteBuffer buffer) throws IOException;
}
