package evlenia;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/** Glide's disk cache factory, with the cache directory taken from a provider. */
public class DiskCacheFactoryBase extends DiskLruCacheFactory {
    public interface DirectoryProvider {
        File getDirectory();
    }

    public DiskCacheFactoryBase(final DirectoryProvider provider, long diskCacheSize) {
        super(provider::getDirectory, diskCacheSize);
    }
}
