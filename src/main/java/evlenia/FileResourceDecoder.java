/*
 * Lets Glide treat a File as its own decoded result: it accepts every source and wraps the File in
 * a FileResource, ignoring width, height and options.
 */
package evlenia;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Decoder that wraps a {@link File} as a resource without reading it.
 */
public class FileResourceDecoder implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(@NonNull File source, @NonNull Options options) {
    // Returning true claims any File, whatever the options.
    return true;
  }

  @Override
  public Resource<File> decode(
      @NonNull File source, int width, int height, @NonNull Options options) {
    return new FileResource(source);
  }
}
