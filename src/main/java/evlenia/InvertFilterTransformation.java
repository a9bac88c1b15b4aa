/*
 * Glide transformation that inverts image colours with GPUImage's colour-invert filter. Equality,
 * hash code and disk-cache key are all constant, so every instance is interchangeable in Glide's
 * caches.
 */
package evlenia;

import com.bumptech.glide.load.Key;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

//反向滤镜转换
public class InvertFilterTransformation extends GPUFilterTransformation {

    public static final int VERSION = 1;
    /**
     * The cache key includes VERSION, so changing it stops reuse of results cached under the old
     * key.
     */
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation." + VERSION;

    public InvertFilterTransformation() {
        super(new GPUImageColorInvertFilter());
    }

    @Override
    public boolean equals(Object o) {
        // The filter takes no parameters, so any two instances are equal, which matches the fixed
        // hashCode.
        return o instanceof InvertFilterTransformation;
    }

    @Override
    public int hashCode() {
        return 2014901395;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "InvertFilterTransformation()";
    }
}
