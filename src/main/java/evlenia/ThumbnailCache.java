package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

/** MediaImageLoader's thumbnail cache (made by ThumbnailCacheInitializer): the images in ".thumbnails" folders as one record. */
public class ThumbnailCache extends MergeStrategy {

    @Override
    public Download merge(CopyOnWriteArrayList<Download> results) {
        Download thumbnails = new Download();
        thumbnails.subItems = new CopyOnWriteArrayList<>();
        for (Download image : results) {
            if (image.text != null && image.text.contains("/.thumbnails/")) {
                thumbnails.subItems.add(image);
                thumbnails.size += image.size;
            }
        }
        return thumbnails;
    }

    @Override
    public void reset() {
    }
}
