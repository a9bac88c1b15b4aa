package evlenia;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Decoder that wraps a {@link File} as a resource without reading it.
 */
public class FileResourceDecoder implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(@NonNull File source, @NonNull Options2 options) {
    return true;
  }

  @Override
  public Resource<File> decode(
      @NonNull File source, int width, int height, @NonNull Options2 options) {
    return new FileResource(source);
  }
}
