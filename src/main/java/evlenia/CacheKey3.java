package evlenia;

import com.bumptech.glide.load.Key;

/**
 * Glide's Key under the name the project's Glide copies use (CacheStore, KeyFactory,
 * ResourceTransformation, AnimatedFrameLoader).
 */
public interface CacheKey3 extends Key {
}
