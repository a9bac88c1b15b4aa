package evlenia;

import android.graphics.Bitmap;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/** Bitmap transformation base of the project's own transformations (ColorFilterTransformation). */
public abstract class BaseTransformation extends BitmapTransformation {

    /** The result bitmap takes the density of the source, as the served base does for its own subclasses. */
    public void prepareCanvasBitmap(Bitmap toTransform, Bitmap canvasBitmap) {
        canvasBitmap.setDensity(toTransform.getDensity());
    }
}
