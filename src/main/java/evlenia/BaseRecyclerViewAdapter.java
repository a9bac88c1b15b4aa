/*
 * Keeps an in-memory list of items for a RecyclerView and turns each list edit into the matching
 * change notification. Subclasses supply holder creation and binding through createItemViewHolder
 * and bindItemViewHolder, which onCreateViewHolder and onBindViewHolder forward to. Every bind
 * also installs click and long-click listeners on the item view. These listeners look up the
 * position at click time through the RecyclerView captured in onAttachedToRecyclerView, so clicks
 * report nothing until the adapter is attached. Repeated clicks on the same view within 800 ms are
 * dropped.
 */
package evlenia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SourceDebugExtension("SMAP\nBaseRecyclerViewAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseRecyclerViewAdapter.kt\nweather/common/base/BaseRecyclerViewAdapter\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,106:1\n65#2,9:107\n*S KotlinDebug\n*F\n+ 1 BaseRecyclerViewAdapter.kt\nweather/common/base/BaseRecyclerViewAdapter\n*L\n71#1:107,9\n*E\n")
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * getItems returns this same list, so edits made on it directly send no notifications to the
     * RecyclerView.
     */
    @NotNull
    public final ArrayList<T> items = new ArrayList<>();

    /**
     * Set only by onAttachedToRecyclerView; while it is null, both click paths return without
     * calling a listener.
     */
    @Nullable
    public RecyclerView recyclerView;

    @Nullable
    public OnItemClickListener itemClickListener;

    @Nullable
    public OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener {
        /**
         * p1 is the adapter position resolved when the click happens, not the position from the
         * last bind.
         */
        void onItemClick(@NotNull View p0, int p1);
    }

    public interface OnItemLongClickListener {
        /**
         * The returned boolean becomes the long-click result, so true consumes the event.
         */
        boolean onItemLongClick(@NotNull View p0, int p1);
    }

    @NotNull
    public abstract BaseViewHolder createItemViewHolder(@NotNull ViewGroup p0, int p1);

    public abstract void bindItemViewHolder(@NotNull BaseViewHolder p0, int p1);

    @NotNull
    public final ArrayList<T> getItems() {
        return this.items;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return this.itemClickListener;
    }

    public final void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Nullable
    public final OnItemLongClickListener getOnItemLongClickListener() {
        return this.itemLongClickListener;
    }

    public final void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setItems(@NotNull List<? extends T> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The old size is read before addAll so the inserted range starts at the first new index, e.g.
     * 5 items plus 3 gives notifyItemRangeInserted(5, 3).
     */
    public void appendItems(@NotNull List<? extends T> list) {
        int mItemCount = this.items.size();
        this.items.addAll(list);
        notifyItemRangeInserted(mItemCount, list.size());
    }

    /**
     * position must lie in 0..size or addAll throws before any notification; a full refresh is
     * sent instead of a range insert.
     */
    public void insertItems(int position, @NotNull List<? extends T> list) {
        this.items.addAll(position, list);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // getItem returns null for an out-of-range position, and also for a stored null element,
        // so in both cases nothing is removed or notified.
        if (getItem(position) != null) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * set throws IndexOutOfBoundsException for a position outside 0..size-1, so no notification is
     * sent.
     */
    public void updateItem(int position, T item) {
        this.items.set(position, item);
        notifyItemChanged(position);
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions yield null instead of throwing, e.g. size 3 and position 3 gives
        // null.
        return (position < 0 || position >= this.items.size()) ? null : this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        // Listeners are reinstalled on each bind and replace those on a recycled view, which is
        // why the position is looked up at click time rather than captured here.
        final View itemView = holder.itemView;
        final BaseRecyclerViewAdapter<T> adapter = this;
        final long clickInterval = 800;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The last click time is stored per view, e.g. clicks at 1000 and 1500 ms: the
                // second is dropped because 500 is not above 800.
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated clicks within the interval, except on checkable views
                if (currentTimeMillis - CommonExtKt.getLastClickTime(itemView) > clickInterval || (itemView instanceof Checkable)) {
                    // The timestamp is updated before the attachment and position checks, so a
                    // click that reaches no listener still starts a new interval.
                    CommonExtKt.setLastClickTime(itemView, currentTimeMillis);
                    View clickedView = itemView;
                    RecyclerView recyclerView = adapter.recyclerView;
                    if (recyclerView == null) {
                        return;
                    }
                    // -1 is RecyclerView.NO_POSITION; clicks on a view with no adapter position
                    // are dropped.
                    int adapterPosition = recyclerView.getChildAdapterPosition(clickedView);
                    if (-1 != adapterPosition) {
                        BaseRecyclerViewAdapter<T> owner = adapter;
                        OnItemClickListener onItemClickListener = owner.getOnItemClickListener();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(clickedView, adapterPosition);
                        }
                    }
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return BaseRecyclerViewAdapter.handleItemLongClick(BaseRecyclerViewAdapter.this, view);
            }
        });
        // Subclass binding runs after the listeners are set, so a listener it sets on itemView
        // replaces these.
        bindItemViewHolder(holder, position);
    }

    /**
     * Returns false, leaving the long click unconsumed, when the adapter is unattached, the view
     * has no adapter position or no listener is set.
     */
    public static final boolean handleItemLongClick(BaseRecyclerViewAdapter adapter, View view) {
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView == null) {
            return false;
        }
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        if (-1 == adapterPosition) {
            return false;
        }
        OnItemLongClickListener onItemLongClickListener = adapter.itemLongClickListener;
        return onItemLongClickListener != null ? onItemLongClickListener.onItemLongClick(view, adapterPosition) : false;
    }
}
