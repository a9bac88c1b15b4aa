/*
 * Backs a RecyclerView grid with a list of MenuItem3 tiles. Each bound tile shows its item's
 * title, and a click passes that item to the listener. The second constructor can swap the
 * caller's list for the default tiles built by defaultItems. The list is held by reference and is
 * not copied.
 */
package evlenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's function grid: one tile per tool; a click hands the tile to the listener.
 */
public final class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.TileHolder> {

    public interface OnItemClickListener {
        void onItemClick(@NonNull MenuItem3 item);
    }

    public final List<MenuItem3> items;
    public final OnItemClickListener listener;

    /**
     * The context is accepted but not stored; only the items and the listener are kept.
     */
    public FunctionAdapter(Context context, List<MenuItem3> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    // Bit 2 of the mask leaves out the items: the grid then holds the default tiles.
    public FunctionAdapter(Context context, List<MenuItem3> items, OnItemClickListener listener, int mask, Object marker) {
        // For example, mask 3 has bit 2 set and gets the seven default tiles, while mask 1 keeps
        // the given items.
        this(context, (mask & 2) != 0 ? defaultItems(context) : items, listener);
    }

    /**
     * Builds one tile per title resource, in array order. Each tile gets its array index (0 to 6)
     * as its first argument and false as its flag.
     */
    public static List<MenuItem3> defaultItems(Context context) {
        int[] titles = {R.string.e1, R.string.mu, R.string.qb, R.string.mt, R.string.y3, R.string.a1l, R.string.mp};
        List<MenuItem3> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new MenuItem3(i, context.getString(titles[i]), false));
        }
        return list;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.function_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        MenuItem3 item = items.get(position);
        holder.title.setText(item.getTitle());
        // The lambda captures the item bound at this moment, so a click reports the tile's current
        // item even after the view is recycled and bound again.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the tile's icon and title views, looked up once by id when the holder is created.
     */
    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public TileHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.function_icon);
            title = itemView.findViewById(R.id.function_title);
        }
    }
}
