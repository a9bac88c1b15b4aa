/*
 * The turbo clean result list. setData copies the groups that the inner adapter reads and reports
 * the new selected size. Tapping a row sets that group's selected size to all or nothing, rebinds
 * the row and reports again. The selected size is the sum of getSelectedSize over the groups, and
 * the clean button calls its listener only when that sum is above 0. Each row's icon follows
 * isChosen: a chosen group shows as selected, and a group with some but not all of its size
 * selected shows the partial state.
 */
package com.manage.file.widget.turbo_clean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import evlenia.TreeNode;

/**
 * The turbo clean's scan result: one row per TreeNode group (title, size, check mark), the clean
 * button, and the selected size reported whenever the choice changes. A group is chosen whole:
 * its selected size is then its total size.
 */
public class TurboCleanScannedListView extends LinearLayout {
    public final RecyclerView listView;
    public final View cleanButton;
    /**
     * setData copies the caller's items into this list, so later adds or removes on the caller's
     * list do not change the rows. The TreeNode objects themselves are shared.
     */
    public final ArrayList<TreeNode> groups = new ArrayList<>();
    public Function0<Unit> onCleanClickListener;
    public Function1<Long, Unit> onSizeChangedListener;

    public TurboCleanScannedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_turbo_clean_scanned_list, this);
        listView = findViewById(R.id.list_scanned);
        cleanButton = findViewById(R.id.btn_clean);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new GroupAdapter());
        cleanButton.setOnClickListener(v -> {
            // If nothing is selected, the tap does nothing.
            if (onCleanClickListener != null && getSelectedSize() > 0) onCleanClickListener.invoke();
        });
    }

    public void setData(ArrayList<TreeNode> list) {
        groups.clear();
        // A null list clears the rows.
        if (list != null) groups.addAll(list);
        listView.getAdapter().notifyDataSetChanged();
        // Reported after the rows are refreshed; an empty list reports 0.
        notifySizeChanged();
    }

    public void setOnCleanClickListener(Function0<Unit> listener) {
        onCleanClickListener = listener;
    }

    public void setOnSizeChangedListener(Function1<Long, Unit> listener) {
        onSizeChangedListener = listener;
        // Reports at once, so a listener set after setData still gets the current size.
        notifySizeChanged();
    }

    public long getSelectedSize() {
        long size = 0L;
        // For example, three groups with 100, 0 and 250 selected give 350.
        for (TreeNode group : groups) size += group.getSelectedSize();
        return size;
    }

    public void notifySizeChanged() {
        if (onSizeChangedListener != null) onSizeChangedListener.invoke(getSelectedSize());
    }

    public static boolean isChosen(TreeNode group) {
        // A group whose total is 0 is never chosen. Tapping it sets its selected size to 0 again,
        // so it stays unselected.
        return group.getTotalSize() > 0 && group.getSelectedSize() == group.getTotalSize();
    }

    public final class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turbo_clean_group, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TreeNode group = groups.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(group.getLabel());
            TurboCleanScannedItemSizeView sizeView = holder.itemView.findViewById(R.id.size_view);
            // The total is passed as the size, so the row always shows the whole group size,
            // whatever part of it is selected.
            sizeView.updateSize(true, group.getTotalSize(), group.getTotalSize());
            sizeView.setIconSelected(isChosen(group));
            // With a total of 500 and 200 selected, isChosen is false. The icon is first set to
            // not selected, then activated as partial.
            if (!isChosen(group) && group.getSelectedSize() > 0) sizeView.showEmptyIcon();
            holder.itemView.setOnClickListener(v -> {
                // Tapping a chosen group clears it to 0. Tapping any other group, partly selected
                // ones included, selects its whole total, so 200 of 500 becomes 500.
                group.setSelectedSize(isChosen(group) ? 0L : group.getTotalSize());
                // The holder's current position is used instead of the bound position, which may
                // be stale after the list shifts.
                notifyItemChanged(holder.getBindingAdapterPosition());
                notifySizeChanged();
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }
}
