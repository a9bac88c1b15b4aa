/*
 * A list item view whose layout and dimension come from its resource getters, and which keeps a
 * minimum height when measured without a height constraint.
 */
package evlenia;

import android.content.Context;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.peltalio.browser.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MinHeightView extends BaseItemView {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no height constraint, grow to at least the size carried by the spec.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int minHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Example: measured height 40 and spec size 64 give 64, while a measured height of 80
            // stays 80.
            int calculatedHeight = Math.max(this.getMeasuredHeight(), minHeight);
            // Width and its state are kept as measured; in UNSPECIFIED mode resolveSizeAndState
            // returns calculatedHeight unchanged.
            this.setMeasuredDimension(this.getMeasuredWidthAndState(), View.resolveSizeAndState(calculatedHeight, heightMeasureSpec, 0));
        }

    }

    public MinHeightView(@NonNull Context context) {
        super(context);
    }

    @Override
    @DimenRes
    public int getItemDimenRes() {
        return R.dimen.item_dimen;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.item_layout;
    }
}
