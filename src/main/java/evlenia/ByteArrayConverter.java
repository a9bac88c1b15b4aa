package evlenia;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Converts byte arrays to request bodies.
 */
public final class ByteArrayConverter implements Converter<byte[], RequestBody> {

  @NotNull @Override public RequestBody convert(@NotNull byte[] bytes) {
    return new ByteArrayRequestBody(bytes);
  }
}
