/*
 * Holds a view binding for a RecyclerView row; the holder's item view is the binding's root, fixed
 * at construction even if setBinding later swaps the binding.
 */
package evlenia;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    @Required
    public V binding;

    public BindingViewHolder( @Required V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Required
    public final V getBinding() {
        return binding;
    }

    public final void setBinding(@Required V binding) {
        this.binding = binding;
    }
}
