/*
 * Supplies one interface for reading image header facts and decoding a Bitmap from five kinds of
 * source: byte array, ByteBuffer, File, InputStream and ParcelFileDescriptor. Each reader pairs
 * its source with a list of Glide header parsers and an ArrayPool and passes them to
 * ImageHeaderParserUtils for type and orientation. Callers can query type and orientation and then
 * decode from the same reader, so each implementation starts every read at the beginning of its
 * source. It does this by wrapping again, rewinding, or opening a fresh stream.
 */
package evlenia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageReader {
  @Nullable
  Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  int getOrientation() throws IOException;

  /**
   * Only StreamImageReader does any work here; every other reader leaves it empty.
   */
  void stopGrowingBuffers();

  /**
   * Reads from an in-memory array, which is wrapped anew on each call so that no read position
   * carries over between calls.
   */
  public static final class ByteArrayImageReader implements ImageReader {
    public final ArrayPool arrayPool;
    public final byte[] data;
    public final List<ImageHeaderParser> parsers;

    public ByteArrayImageReader(byte[] bArr, List<ImageHeaderParser> list, ArrayPool arrayPool) {
      this.data = bArr;
      this.parsers = list;
      this.arrayPool = arrayPool;
    }

    @Override
    public int getOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(this.parsers, ByteBufferUtil.toStream(ByteBuffer.wrap(this.data)), this.arrayPool);
    }

    @Override
    @Nullable
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
      byte[] bArr = this.data;
      // Decodes the whole array, from offset 0 for data.length bytes.
      return BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
    }

    @Override
    public void stopGrowingBuffers() {
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(this.parsers, ByteBuffer.wrap(this.data));
    }
  }

  /**
   * Shares one ByteBuffer across calls, so each read first rewinds it to position 0.
   */
  public static final class BufferImageReader implements ImageReader {
    public final ArrayPool arrayPool;
    public final ByteBuffer buffer;
    public final List<ImageHeaderParser> parsers;

    public BufferImageReader(ByteBuffer byteBuffer, List<ImageHeaderParser> list, ArrayPool arrayPool) {
      this.buffer = byteBuffer;
      this.parsers = list;
      this.arrayPool = arrayPool;
    }

    @Override
    public int getOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(this.parsers, getInputStream(), this.arrayPool);
    }

    public final InputStream getInputStream() {
      // Rewinding matters because a previous read may have left the position at the end. Without
      // it, a decode after getImageType could start mid-buffer.
      return ByteBufferUtil.toStream((ByteBuffer) this.buffer.rewind());
    }

    @Override
    @Nullable
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
      return BitmapFactory.decodeStream(getInputStream(), null, options);
    }

    @Override
    public void stopGrowingBuffers() {
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      // The rewound buffer goes straight to the parsers rather than through an InputStream, so no
      // ArrayPool is needed for type detection.
      return ImageHeaderParserUtils.getType(this.parsers, (ByteBuffer) this.buffer.rewind());
    }
  }

  /**
   * Opens a new buffered FileInputStream for every call and closes it before returning, so no
   * stream stays open between calls.
   */
  public static final class FileImageReader implements ImageReader {
    public final ArrayPool arrayPool;
    public final File file;
    public final List<ImageHeaderParser> parsers;

    public FileImageReader(File file, List<ImageHeaderParser> list, ArrayPool arrayPool) {
      this.file = file;
      this.parsers = list;
      this.arrayPool = arrayPool;
    }

    @Override
    public int getOrientation() throws IOException {
      RecyclableBufferedInputStream recyclingInputStream = null;
      int orientation;
      try {
        // If the FileInputStream constructor throws, for example on a missing file,
        // recyclingInputStream is still null. The catch then skips close and rethrows.
        recyclingInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.file), this.arrayPool);
        orientation = ImageHeaderParserUtils.getOrientation(this.parsers, recyclingInputStream, this.arrayPool);
      } catch (Throwable th) {
        // On failure the stream is closed and any close error is dropped, so the parser's original
        // exception is the one that propagates.
        if (recyclingInputStream != null) {
          try {
            recyclingInputStream.close();
          } catch (IOException unused) {
          }
        }
        throw th;
      }
      // Close errors after a successful read are swallowed, so the result is still returned.
      try {
        recyclingInputStream.close();
      } catch (IOException unused) {
      }
      return orientation;
    }

    @Override
    @Nullable
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws FileNotFoundException {
      RecyclableBufferedInputStream recyclingInputStream = null;
      Bitmap decodeStream;
      try {
        // BitmapFactory may return null if the file is not a decodable image; that null is passed
        // through unchanged.
        recyclingInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.file), this.arrayPool);
        decodeStream = BitmapFactory.decodeStream(recyclingInputStream, null, options);
      } catch (Throwable th) {
        if (recyclingInputStream != null) {
          try {
            recyclingInputStream.close();
          } catch (IOException unused) {
          }
        }
        throw th;
      }
      try {
        recyclingInputStream.close();
      } catch (IOException unused) {
      }
      return decodeStream;
    }

    @Override
    public void stopGrowingBuffers() {
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      RecyclableBufferedInputStream recyclingInputStream = null;
      ImageHeaderParser.ImageType imageType;
      try {
        recyclingInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.file), this.arrayPool);
        imageType = ImageHeaderParserUtils.getType(this.parsers, recyclingInputStream, this.arrayPool);
      } catch (Throwable th) {
        if (recyclingInputStream != null) {
          try {
            recyclingInputStream.close();
          } catch (IOException unused) {
          }
        }
        throw th;
      }
      try {
        recyclingInputStream.close();
      } catch (IOException unused) {
      }
      return imageType;
    }
  }

  /**
   * Reads from a single InputStream that cannot be reopened, so InputStreamRewinder marks it and
   * resets to the mark before each use.
   */
  public static final class StreamImageReader implements ImageReader {
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;
    public final InputStreamRewinder streamRewinder;

    public StreamImageReader(InputStream inputStream, List<ImageHeaderParser> list, ArrayPool arrayPool) {
      this.arrayPool = (ArrayPool) Preconditions.checkNotNull(arrayPool);
      this.parsers = (List) Preconditions.checkNotNull(list);
      this.streamRewinder = new InputStreamRewinder(inputStream, arrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
      // rewindAndGet resets to the start before the parsers read the header.
      return ImageHeaderParserUtils.getOrientation(this.parsers, this.streamRewinder.rewindAndGet(), this.arrayPool);
    }

    @Override
    @Nullable
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(this.streamRewinder.rewindAndGet(), null, options);
    }

    @Override
    public void stopGrowingBuffers() {
      // Fixes the rewinder's mark limits so that its buffer stops growing. This is the only reader
      // where stopGrowingBuffers has an effect.
      this.streamRewinder.fixMarkLimits();
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(this.parsers, this.streamRewinder.rewindAndGet(), this.arrayPool);
    }
  }

  /**
   * Needs API level 21 or higher, since it rewinds a ParcelFileDescriptor by seeking.
   */
  @RequiresApi(21)
  public static final class ParcelImageReader implements ImageReader {
    public final ArrayPool descriptorPool;
    public final List<ImageHeaderParser> parsers;
    public final ParcelFileDescriptorRewinder rewinder;

    public ParcelImageReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, ArrayPool arrayPool) {
      this.descriptorPool = (ArrayPool) Preconditions.checkNotNull(arrayPool);
      this.parsers = (List) Preconditions.checkNotNull(list);
      this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Override
    @Nullable
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      // Decodes from the raw FileDescriptor after rewinding, so the decode starts at offset 0 even
      // after header parsing.
      return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public int getOrientation() throws IOException {
      // Gives the parsers the rewinder itself rather than a stream, so ImageHeaderParserUtils can
      // rewind as needed for each parser it tries.
      return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder, this.descriptorPool);
    }

    @Override
    public void stopGrowingBuffers() {
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(this.parsers, this.rewinder, this.descriptorPool);
    }
  }
}
