/*
 * Wraps a byte array as an OkHttp request body of type application/octet-stream and writes the
 * array unchanged to the sink when the request is sent.
 */
package evlenia;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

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
    return MediaType.Companion.get("application/octet-stream");
  }

  @Override public void writeTo(@NotNull BufferedSink sink) throws IOException {
    OutputStream outputStream = sink.outputStream();
    outputStream.write(bytes);
    outputStream.flush();
    // Closing this stream also closes the sink it came from.
    outputStream.close();
  }
}
