/*
 * Classifies Android content URIs as media-store images or videos and checks whether dimensions
 * fit within a 512 by 384 thumbnail bound.
 */
package evlenia;

import android.net.Uri;

public final class MediaUris {
    public static final int MAX_HEIGHT = 384;
    public static final int MAX_WIDTH = 512;
    
    public static boolean isMediaUri(Uri uri) {
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }
    
    public static boolean isVideoMedia(Uri uri) {
        return isMediaUri(uri) && isVideoPath(uri);
    }
    
    public static boolean isImageMedia(Uri uri) {
        // Any media URI without a "video" path segment counts as an image, including audio or
        // other media paths.
        return isMediaUri(uri) && !isVideoPath(uri);
    }
    
    public static boolean isVideoPath(Uri uri) {
        return uri.getPathSegments().contains("video");
    }
    
    public static boolean isThumbnailSize(int width, int height) {
        // Integer.MIN_VALUE marks an unknown size and is rejected. Other values are checked only
        // against the maximums, so 512x384 passes, 513x384 fails, and negative sizes pass.
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= MAX_WIDTH
                && height <= MAX_HEIGHT;
    }
}
