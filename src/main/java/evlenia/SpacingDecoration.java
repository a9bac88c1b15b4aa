/*
 * A RecyclerView decoration that adds a bottom inset, converted from dp to pixels, under every
 * item.
 */
package evlenia;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, in dp, below each item of a list or grid.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingDp;

    public SpacingDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The conversion runs on each call using the item view's display metrics, so the gap
        // follows screen density. For example, 8 dp at density 2.0 gives 16 px, with any fraction
        // cut off by the cast. The other sides of outRect are not touched.
        outRect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                view.getResources().getDisplayMetrics());
    }
}
