/*
 * RecyclerView adapter that owns its item list, sizes itself from it, and wraps the subclass's
 * holder creation and binding so each row's click reaches one shared listener with the row's
 * current position. The list-changing methods update items first and then send the matching notify
 * call, keeping the list and RecyclerView in step; setItems does a full refresh, the others ranged
 * inserts.
 */
package evlenia;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter of the news lists (NotifyAdapter, RocketNewsFragmentAdapter): a RecyclerView
 * adapter over a list of items that reports item clicks; subclasses make and bind the holders.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(@NonNull View view, int position);
    }

    public abstract BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(@NonNull BaseViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            // Position is read at click time, not at creation, so it follows later inserts;
            // NO_POSITION, a holder no longer bound to an adapter position, is ignored.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Nullable
    public T getItemAt(int position) {
        return getItem(position);
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        // start is taken before adding: 3 items plus 2 new ones notify a range inserted at 3 with
        // count 2.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void insertItems(int position, List<T> list) {
        // position must be within 0..size, or addAll throws before any notify.
        items.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }
}
