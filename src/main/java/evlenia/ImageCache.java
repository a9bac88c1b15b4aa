package evlenia;

/** MediaImageLoader's image cache (made by ImageCacheInitializer; like ThumbnailCache). */
public class ImageCache {
}
