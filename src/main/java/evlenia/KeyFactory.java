/*
 * Builds EngineKey objects, passing the model, signature, size, transformations, resource and
 * transcode classes and options straight into a new EngineKey.
 */
package evlenia;

import com.bumptech.glide.load.Options;

import java.util.Map;

public class KeyFactory
{
    public EngineKey buildKey(final Object model, final CacheKey3 signature, final int width, final int height, final Map<Class<?>, ResourceTransformation<?>> transformations, final Class<?> resourceClass, final Class<?> transcodeClass, final Options options) {
        return new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
