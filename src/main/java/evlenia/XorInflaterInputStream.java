/*
 * Decodes a stream whose bytes were XORed with one key byte and then raw-deflated. The Inflater is
 * built with nowrap, so the data has no zlib header. fill reads up to 512 bytes from the wrapped
 * stream, XORs them in place and hands them to the inflater. read(byte[],int,int) inflates until
 * it produces output, calling fill whenever input runs out. The single-byte read and skip go
 * through that path and the shared eof flag.
 */
package evlenia;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

public class XorInflaterInputStream extends FilterInputStream {
	public final byte key;

	public XorInflaterInputStream(InputStream in, byte key) {
		super(in);
		this.key = key;
	}

	public final Inflater inflater = new Inflater(true);
	public final byte[] inputBuffer = new byte[512];

	public boolean closed = false;
	public boolean eof = false;
	public byte[] singleByte = new byte[1];

	@Override
	public int available() throws IOException
	{
		ensureOpen();

		// Returns 1 until the end is seen rather than a real byte count. eof is set by read
		// returning -1 or by skip reaching the end.
		if (eof) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void close() throws IOException
	{
		if (!closed) {
			inflater.end();
			in.close();
			closed = true;
		}
	}

	@Override
	public int read() throws IOException
	{
		ensureOpen();

		// Masking with 0xff maps the signed byte to 0..255, so a 0xFF byte is not mistaken for -1.
		return read(singleByte, 0, 1) != -1 ? singleByte[0] & 0xff : -1;
	}

	public final void ensureOpen() throws IOException
	{
		if (closed) {
			throw new IOException(StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean markSupported()
	{
		return false;
	}

	public final byte[] skipBuffer = new byte[512];

	@Override
	public long skip(long n) throws IOException
	{
		if (n < 0)
			throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, new byte[]{}) + n);

		ensureOpen();

		int total = 0;
		// Each call skips at most Integer.MAX_VALUE bytes, so the int total cannot overflow.
		int toRead = (int) Math.min(n, Integer.MAX_VALUE);
		int readSize;

		while (total < toRead) {
			int remaining = toRead - total;
			int readNum = Math.min(remaining, skipBuffer.length);

			readSize = read(skipBuffer, 0, readNum);
			if (readSize == -1) {
				eof = true;
				break;
			}
			total += readSize;
		}

		return total;
	}

	public int lastRead;

	// Reads the next chunk, XORs it with the key and hands it to the inflater
	public void fill() throws IOException
	{
		ensureOpen();

		// Running out of input before the inflater finishes throws EOFException, so truncated data
		// is an error rather than a normal end.
		if ((lastRead = this.in.read(inputBuffer, 0, inputBuffer.length)) == -1)
			throw new EOFException(StringCipher.decode(new byte[]{}, new byte[]{}));
		for (int i = 0; i < lastRead; i++)
			inputBuffer[i] ^= key;
		// The inflater reads inputBuffer directly, so the buffer is refilled only once needsInput
		// reports it has been consumed.
		inflater.setInput(inputBuffer, 0, lastRead);
	}

	@Override
	public int read(byte[] buf, int off, int len) throws IOException
	{
		ensureOpen();

		Objects.requireNonNull(buf);
		if (off < 0 || len < 0 || len > buf.length - off)
			throw new IndexOutOfBoundsException();
		if (len == 0)
			return 0;

		try {
			while (true) {
				int n = inflater.inflate(buf, off, len);
				if (n != 0)
					return n;
				// A stream that asks for a preset dictionary is treated as ended, because none is
				// ever supplied.
				if (inflater.finished() || inflater.needsDictionary()) {
					eof = true;
					return -1;
				}
				if (inflater.needsInput())
					fill();
			}
		} catch (DataFormatException ex) {
			String msg = ex.getMessage();
			throw new ZipException(msg != null ? msg : StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}
}
