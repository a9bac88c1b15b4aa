/*
 * RecyclerView adapter that shows browsing-history entries from a list it owns, grouped by day.
 * setItems replaces that list and rebinds every row. For each row, onBindViewHolder compares the
 * entry's openTime with its neighbours' to pick which of two sections is visible and which of four
 * backgrounds to use. It also loads a site icon with Glide and routes row and delete taps to the
 * listener.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peltalio.browser.R;
import com.peltalio.browser.db.HistoryBean;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<HistoryAdapter2.HistoryViewHolder> {
    /**
     * May be null; both click handlers check it before forwarding.
     */
    public OnHistoryClickListener listener;
    /**
     * Adapter-owned copy; setItems copies into it rather than keeping the caller's list.
     */
    public List<HistoryBean> items = new ArrayList<>();

    public HistoryAdapter2(OnHistoryClickListener callBack) {
        this.listener = callBack;
    }

    public void setItems(List<HistoryBean> list) {
        // Clears and refills the same list instance, then notifyDataSetChanged rebinds all visible
        // rows.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.g6, parent, false);
        return new HistoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryBean item = items.get(position);
        // The first and last rows have no neighbour on one side and pass 0 as that neighbour's
        // time.
        long preTime = position > 0 ? items.get(position - 1).openTime : 0;
        long nextTime = position < items.size() - 1 ? items.get(position + 1).openTime : 0;
        boolean isSameAsPre = DateUtils.isSameDay(preTime, item.openTime);
        boolean isSameAsNext = DateUtils.isSameDay(nextTime, item.openTime);
        // With the same day as the previous row, timeHeader is shown and contentLayout hidden;
        // otherwise contentLayout is shown and timeView gets the formatted date.
        if (isSameAsPre) {
            holder.timeHeader.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            // Together with the else branch, the pair (same as previous, same as next) picks one
            // of four backgrounds: true/true a9l, true/false a9m, false/true a9n, false/false a9k.
            if (isSameAsNext)
                holder.itemLayout.setBackgroundResource(R.drawable.a9l);
            else
                holder.itemLayout.setBackgroundResource(R.drawable.a9m);
        } else {
            holder.timeHeader.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.timeView.setText(DateUtils.formatDate(item.openTime));
            if (isSameAsNext)
                holder.itemLayout.setBackgroundResource(R.drawable.a9n);
            else
                holder.itemLayout.setBackgroundResource(R.drawable.a9k);
        }
        // The icon URL comes from buildIconUrl; the same drawable serves as placeholder while
        // loading and on failure.
        Glide.with(holder.itemView.getContext()).load(buildIconUrl(item.pageUrl)).placeholder(R.drawable.a8z).error(R.drawable.a8z).into(holder.thumbnail);
        holder.titleView.setText(item.pageTitle);
        // Both lambdas capture this row's item at bind time, so a recycled holder forwards the
        // item from its latest bind.
        holder.actionButton.setOnClickListener(v -> onDeleteClicked(item, v));
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
    }

    private void onDeleteClicked(HistoryBean item, View v) {
        if (listener != null) listener.onDelete(item);
    }

    private void onItemClicked(HistoryBean item, View v) {
        if (listener != null) listener.onItemClick(item);
    }

    /**
     * Parses pageUrl, URL-encodes its host and appends it to a prefix string. If anything throws,
     * for example a URL with no protocol, it falls back to the raw pageUrl with two substrings
     * removed behind a prefix.
     */
    public final String buildIconUrl(String pageUrl) {
        try {
            String host = URLEncoder.encode(new URL(pageUrl).getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + pageUrl
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnHistoryClickListener {

        void onItemClick(HistoryBean bean);

        void onDelete(HistoryBean bean);
    }

    /**
     * Looks up its child views once per inflated row, so binding does not repeat findViewById.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail;
        public AppCompatTextView titleView;
        public AppCompatTextView timeView;
        public AppCompatImageView actionButton;
        public LinearLayoutCompat contentLayout;
        public View timeHeader;
        public RelativeLayout itemLayout;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.p9);
            titleView = itemView.findViewById(R.id.pa);
            timeView = itemView.findViewById(R.id.pe);
            actionButton = itemView.findViewById(R.id.p8);
            contentLayout = itemView.findViewById(R.id.pd);
            timeHeader = itemView.findViewById(R.id.pc);
            itemLayout = itemView.findViewById(R.id.p_);
        }
    }
}
