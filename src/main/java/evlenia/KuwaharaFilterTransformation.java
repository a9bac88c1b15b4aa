/*
 * Glide transformation that applies GPUImage's Kuwahara filter with a chosen radius, 25 by
 * default. Equality, hash code and disk cache key depend only on the radius. Glide therefore
 * treats two instances with the same radius as the same transformation and can reuse their cached
 * results.
 */
package evlenia;

import com.bumptech.glide.load.Key;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

public class KuwaharaFilterTransformation extends GPUFilterTransformation {

    public static final int VERSION = 1;
    /**
     * ID plus the radius forms the cache key, so changing VERSION changes every key and stops
     * older cached output from matching.
     */
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation." + VERSION;

    public final int radius;

    public KuwaharaFilterTransformation() {
        this(25);
    }

    public KuwaharaFilterTransformation(int radius) {
        super(new GPUImageKuwaharaFilter());
        this.radius = radius;
        ((GPUImageKuwaharaFilter) getFilter()).setRadius(radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KuwaharaFilterTransformation && ((KuwaharaFilterTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 25 gives -1859800423 + 250 = -1859800173.
        return -1859800423 + radius * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 25 puts the bytes of ID followed by "25" into the digest.
        messageDigest.update((ID + radius).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "KuwaharaFilterTransformation(radius=" + radius + ")";
    }
}
