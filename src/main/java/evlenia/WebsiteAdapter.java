/*
 * A RecyclerView adapter that lists WebsiteInfo items, each row showing a title, a site line, an
 * icon and a menu button. While binding, the URL chooses the icon: three decoded prefixes get
 * their own icons and hide the site line, and other URLs show it. An empty URL, or one equal to a
 * decoded value, shows a fallback title instead. A tap on the row sends the position to onOpen,
 * and a tap on the menu button sends it to onDelete.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;
import com.peltalio.browser.model.WebsiteInfo;

import java.util.List;

public class WebsiteAdapter extends RecyclerView.Adapter<WebsiteAdapter.WebsiteViewHolder> {
    /**
     * The caller's list is kept by reference and read by getItemCount and onBindViewHolder, so
     * changes to it show only after the matching notify call.
     */
    public List<WebsiteInfo> items;
    /**
     * May be null; clicks are then ignored.
     */
    public OnWebsiteActionListener listener;

    public interface OnWebsiteActionListener {
        void onOpen(int position);
        void onDelete(int position);
    }

    public WebsiteAdapter(List<WebsiteInfo> mList, OnWebsiteActionListener listener) {
        this.items = mList;
        this.listener = listener;
    }

    public class WebsiteViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView favicon;
        public AppCompatTextView titleView;
        public AppCompatTextView siteView;
        public AppCompatImageView menuButton;

        public WebsiteViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found in the row layout inflated from R.layout.go.
            favicon = itemView.findViewById(R.id.ab1);
            titleView = itemView.findViewById(R.id.ab2);
            siteView = itemView.findViewById(R.id.ab3);
            menuButton = itemView.findViewById(R.id.ab0);
        }
    }

    @NonNull
    @Override
    public WebsiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.go, parent, false);
        return new WebsiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebsiteViewHolder holder,
                                  @SuppressLint("RecyclerView") final int position) {
        WebsiteInfo item = items.get(position);

        // Set title
        holder.titleView.setText(item.getWebPageTitle());

        final String url = item.getWebPageSite();
        // An empty URL, or one equal to the decoded value, takes the fallback branch below.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(TextDecoder.decode(new byte[]{}, new byte[]{}), url)) {
            // The first matching prefix wins, so the order of these checks matters if the prefixes
            // overlap. The site text is set afterwards even when its view is hidden.
            if (url.startsWith(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.siteView.setVisibility(View.GONE);
                holder.favicon.setImageResource(R.drawable.a67);
            } else if (url.startsWith(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.siteView.setVisibility(View.GONE);
                holder.favicon.setImageResource(R.drawable.a62);
            } else if (url.startsWith(TextDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.siteView.setVisibility(View.GONE);
                holder.favicon.setImageResource(R.drawable.a6b);
            } else {
                holder.siteView.setVisibility(View.VISIBLE);
                holder.favicon.setImageResource(R.drawable.a8z);
            }
            holder.siteView.setText(url);
        } else {
            // This replaces the title set above with a string resource.
            holder.titleView.setText(holder.itemView.getContext().getString(R.string.a4v));
            holder.siteView.setVisibility(View.GONE);
            holder.favicon.setImageResource(R.drawable.a8y);
        }

        // Setup menu button click
        holder.menuButton.setOnClickListener(v -> notifyMenuClicked(position, v));

        // Setup item click
        holder.itemView.setOnClickListener(v -> notifyItemClicked(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position was captured when the row was bound, so rows must be bound again after the list
     * shifts for the listener to get current indexes.
     */
    private void notifyItemClicked(int position, View v) {
        final OnWebsiteActionListener onWebsiteActionListener = listener;
        if (onWebsiteActionListener != null) {
            onWebsiteActionListener.onOpen(position);
        }
    }

    /**
     * The menu button goes straight to onDelete; no menu is shown here.
     */
    private void notifyMenuClicked(int position, View v) {
        final OnWebsiteActionListener onWebsiteActionListener = listener;
        if (onWebsiteActionListener != null) {
            onWebsiteActionListener.onDelete(position);
        }
    }
}
