/*
 * Sets the gaps around each news item. Every item gets sideSpacing on its left and right and
 * topSpacing below it, and only the first item also gets bottomSpacing above it. The three values
 * are converted from dp to pixels when the object is built, and the setters can replace them
 * before the next layout pass.
 */
package renvavik;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import evlenia.DisplayUtils;
import evlenia.NotNull;
import evlenia.AppInfo;
import evlenia.AppEnvironment;

public final class DailyNewsActivity$SpacingDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing = (int) DisplayUtils.dpToPx(AppEnvironment.getContext(), 24f);

    public int topSpacing = (int) DisplayUtils.dpToPx(AppEnvironment.getContext(), 30f);

    public int sideSpacing = (int) DisplayUtils.dpToPx(AppEnvironment.getContext(), 16f);

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {

        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A negative position, such as NO_POSITION for a view being removed, leaves the rect
        // unchanged.
        if (childAdapterPosition < 0) {
            return;
        }
        // Only position 0 gets a top gap. Neighbouring items are therefore separated only by the
        // 30dp gap below the upper item, and the list starts with a 24dp gap.
        if (childAdapterPosition == 0) {
            rect.top = this.bottomSpacing;
        } else {
            rect.top = 0;
        }
        rect.left = this.sideSpacing;
        rect.right = this.sideSpacing;
        rect.bottom = this.topSpacing;
    }

    public final void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    public final int getSideSpacing() {
        return this.sideSpacing;
    }

    public final void setSideSpacing(int sideSpacing) {
        this.sideSpacing = sideSpacing;
    }

    public final int getTopSpacing() {
        return this.topSpacing;
    }

    public final int getBottomSpacing() {
        return this.bottomSpacing;
    }

    public final void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }
}
