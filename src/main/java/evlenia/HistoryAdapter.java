/*
 * Feeds a RecyclerView list in which history entries come first and recommendation strings follow.
 * Each row uses the same layout and view holder, and onBindViewHolder picks the data source and
 * icon from where the position falls. The two lists are kept by reference, so changes made to them
 * through the public fields show up in the next bind or count.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;
import com.peltalio.browser.db.HistoryBean;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ItemViewHolder> {
    public List<String> recommendations;
    public List<HistoryBean> history;

    public HistoryAdapter(List<HistoryBean> history, List<String> recommendations) {
        this.recommendations = recommendations;
        this.history = history;
    }

    /**
     * 布局调整
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gk, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * 数据加载
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Positions below history.size() are history rows, and the rest are offset into
        // recommendations. For example, with 3 history items, position 4 binds
        // recommendations.get(1).
        if (position < history.size()) {
            holder.icon.setImageResource(R.drawable.a22);
            holder.title.setText(history.get(position).pageTitle);
        } else {
            int index = position - history.size();
            holder.icon.setImageResource(R.drawable.a23);
            holder.title.setText(recommendations.get(index));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the sum of both lists, which keeps every position that onBindViewHolder
        // receives inside one of them.
        return recommendations.size() + history.size();
    }

    /**
     * Looks up the icon and title views once per inflated row, so that binding only sets their
     * contents.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView icon;
        public AppCompatTextView title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.a43);
            title = itemView.findViewById(R.id.a46);
        }
    }
}
