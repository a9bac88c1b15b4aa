package evlenia;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The views of a list's load-more row: the row itself and the parts it shows in each state. */
public abstract class ItemViewProvider {
    public abstract View createView(ViewGroup parent);

    public abstract View getTitleView(BaseViewHolder holder);

    public abstract View getSubtitleView(BaseViewHolder holder);

    public abstract View getIconView(BaseViewHolder holder);

    public abstract View getActionView(BaseViewHolder holder);
}
