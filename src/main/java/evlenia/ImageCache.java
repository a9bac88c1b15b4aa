package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

/** MediaImageLoader's image cache (made by ImageCacheInitializer): the loaded images that are still there, as one album record. */
public class ImageCache extends MergeStrategy {

    @Override
    public Download merge(CopyOnWriteArrayList<Download> results) {
        Download album = new Download();
        album.subItems = new CopyOnWriteArrayList<>();
        for (Download image : results) {
            if (isIncluded(image.text)) {
                album.subItems.add(image);
                album.size += image.size;
            }
        }
        return album;
    }

    @Override
    public void reset() {
    }
}
