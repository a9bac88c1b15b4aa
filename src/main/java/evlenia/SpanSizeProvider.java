package evlenia;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The callback used to look up the span size for a specific position.
 */
public interface SpanSizeProvider {

    /**
     * Returns the span size for the item at adapter position {@code position}.
     *
     * @param manager the layout manager for the grid layout
     * @param position the position of the item in the adapter's data set
     * @param spanCount the total number of spans in the grid
     * @return the span size of the item at adapter position {@code position}
     */
    int getSpanSize(@NonNull GridLayoutManager manager, int position, int spanCount);

}
