package evlenia;

import android.view.View;

/** The list holder of NotifyAdapter and NewsAdapter: BaseRecyclerViewAdapterHelper's holder. */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
