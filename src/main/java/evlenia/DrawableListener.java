package evlenia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** An overlay that drawables are added to and removed from. */
public interface DrawableListener {
    void add(@NonNull Drawable drawable);

    void remove(@NonNull Drawable drawable);
}
