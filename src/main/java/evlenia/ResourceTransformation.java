/*
 * Contract that turns a Glide Resource of type T into another of the same type for a target width
 * and height, on top of CacheKey3.
 */
package evlenia;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * @param <T> 资源类型
 */
public interface ResourceTransformation<T> extends CacheKey3 {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);

}
