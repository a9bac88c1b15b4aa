/*
 * Holds one image entry: a Bitmap with its title, url, pixel size and a selection flag, all
 * readable and writable through plain getters and setters. The second constructor fills defaults
 * for some arguments and then delegates to the main constructor.
 */
package evlenia;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapItem {
    public int width;
    public int height;
    public boolean selected;
    @NonNull
    public String url;
    @NonNull
    public Bitmap bitmap;
    @NonNull
    public String title;

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NonNull String title) {
        this.title = title;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BitmapItem(@NonNull Bitmap bitmap, @NonNull String title, @NonNull String url, int width, int height, boolean selected) {
        this.bitmap = bitmap;
        this.title = title;
        this.url = url;
        this.width = width;
        this.height = height;
        this.selected = selected;
    }

    // Applies the defaults for the parameters flagged in mask.
    public BitmapItem(Bitmap bitmap, String title, String url, int width, int height, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bits 4, 16 and 32 of mask are checked; bitmap, title and width always pass through
        // unchanged. Bit 4 replaces url with an empty string and bit 32 forces selected to false.
        // Bit 16 derives height from width, so width 100 with mask 16 gives height 94.
        this(bitmap, title, (mask & 4) != 0 ? "" : url, width, (mask & 16) != 0 ? width - 6 : height, (mask & 32) != 0 ? false : selected);
    }
}
