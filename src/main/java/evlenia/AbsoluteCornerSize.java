/*
 * Corner size that returns the same fixed value for any bounds, so corners never scale with the
 * shape they belong to.
 */
package evlenia;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        return size;
    }

    public float getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize that = (AbsoluteCornerSize) o;
        // Equality compares the stored float with ==, and hashCode hashes that same value boxed as
        // a Float.
        return size == that.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.size});
    }
}
