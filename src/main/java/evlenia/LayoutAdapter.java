/*
 * Base list adapter whose view holders wrap a view inflated from the layout that a subclass
 * returns from getLayoutResId. viewType is ignored, so every row uses that one layout.
 */
package evlenia;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LayoutAdapter<T> extends BaseItemAdapter<T, BaseViewHolder> {
    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    @NonNullable
    public BaseViewHolder onCreateViewHolder(@NonNullable ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BaseViewHolder(ViewCreator.createView(parent, getLayoutResId()));
    }
}
