/*
 * Disk-cache factory that gives its base class a cache size and a directory provider, and the
 * provider recomputes the directory on every getDirectory() call. It prefers an internal cache
 * subdirectory that already exists, then a writable external cache directory, then the internal
 * path even if that does not exist. With a null name, the cache directory itself is used.
 */
package evlenia;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * 一个基于磁盘缓存的 {@link DiskCacheFactoryBase} 实现。
 */
public final class ImageDiskCache extends DiskCacheFactoryBase {
    /**
     * @param context   用于构建缓存目录的上下文。
     * @param cacheSize 缓存的最大字节大小
     */
    public ImageDiskCache(Context context, long cacheSize) {
        this(context, "image_manager_disk_cache", cacheSize);
    }

    /**
     * 构造函数，创建一个默认大小（250 MB）的 {@link ImageDiskCache} 实例。
     *
     * @param context      用于构建缓存目录的上下文。
     */
    public ImageDiskCache(Context context) {
        // 250 * 1024 * 1024 = 262,144,000 bytes. It is computed in int without overflow and
        // widened to long for the call.
        this(context, "image_manager_disk_cache", 250 * 1024 * 1024);
    }

    /**
     *
     * @param context       用于构建缓存目录的上下文。
     * @param diskCacheName 缓存目录的名称。
     * @param cacheSize     DiskCache 的大小，以字节为单位。
     */
    public ImageDiskCache(final Context context, final String diskCacheName, long cacheSize) {
        super(new DiskCacheFactoryBase.DirectoryProvider() {
            @Override
            public File getDirectory() {
                // Example: with no internal folder on disk yet and a writable external cache, the
                // external path is returned. The internal path wins only once it exists.
                File ret = getFallbackDirectory();
                // 内部缓存目录已存在时继续使用
                if (ret != null && ret.exists()) {
                    return ret;
                }

                // 否则优先使用可写的外部缓存目录
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null && externalCacheDir.canWrite()) {
                    if (diskCacheName != null) {
                        return new File(externalCacheDir, diskCacheName);
                    }
                    return externalCacheDir;
                }

                // 外部缓存不可用时退回内部缓存目录
                return ret;
            }

            @Nullable
            public final File getFallbackDirectory() {
                File internalCacheDir = context.getCacheDir();
                if (internalCacheDir == null) {
                    return null;
                }

                if (diskCacheName != null) {
                    return new File(internalCacheDir, diskCacheName);
                }
                return internalCacheDir;
            }
        }, cacheSize);
    }
}
