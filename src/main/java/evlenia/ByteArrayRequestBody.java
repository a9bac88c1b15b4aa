package evlenia;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Request body for byte arrays.
 */
public final class ByteArrayRequestBody extends RequestBody {
  public final byte[] bytes;

  public ByteArrayRequestBody(byte[] bytes) {
    this.bytes = bytes;
  }

  @Nullable @Override public MediaType contentType() {
    return MediaType.Companion.ussturs("application/octet-stream");
  }

  @Override public void writeTo(@NotNull BufferedSink sink) throws IOException {
    OutputStream outputStream = sink.outputStream();
    outputStream.write(bytes);
    outputStream.flush();
    outputStream.close();
  }
}
