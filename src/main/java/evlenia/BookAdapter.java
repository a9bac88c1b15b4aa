/*
 * A RecyclerView adapter that shows a list of BooksBean rows, each with a Glide-loaded favicon, a
 * title, a URL, an overflow icon and a divider. setBooks replaces the adapter's own list and
 * rebinds every row. onCreateViewHolder inflates the row layout, and BookViewHolder looks up its
 * child views once per holder. onBindViewHolder fills those views and sends row and icon taps to
 * the optional BookClickListener.
 */
package evlenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peltalio.browser.R;
import com.peltalio.browser.db.BooksBean;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

    /**
     * The adapter owns this list: setBooks copies the caller's elements into it, so later adds or
     * removes on the caller's list don't change the rows.
     */
    public List<BooksBean> books = new ArrayList<>();
    /**
     * This may be null; both dispatch methods check it before calling.
     */
    public BookClickListener listener;

    public BookAdapter(BookClickListener callBack){
        this.listener = callBack;
    }

    public void setBooks(List<BooksBean> books) {
        this.books.clear();
        this.books.addAll(books);
        // This triggers a full rebind because the contents may have changed anywhere in the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(context).inflate(R.layout.g0, parent, false);
        return new BookViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        BooksBean book = books.get(position);
        // The placeholder and the error drawable are the same, so a favicon that fails to load
        // keeps showing the default icon.
        Glide.with(holder.itemView.getContext())
                .load(buildFaviconUrl(book.pageUrl)).placeholder(R.drawable.a8z)
                .error(R.drawable.a8z)
                .into(holder.faviconView);// Bind to AppCompatImageView
        holder.titleView.setText(book.pageTitle);
        holder.urlView.setText(book.pageUrl);
        // Listeners are set again on every bind because holders are recycled; the lambdas capture
        // this position's book, so a tap reports the row currently shown.
        holder.moreButton.setOnClickListener(v -> dispatchIconClick(book, v));
        holder.itemView.setOnClickListener(v -> dispatchItemClick(book, v));
        // The divider is hidden under the last row only. The else branch is needed because a
        // recycled holder that was last before would otherwise stay without a divider.
        if (position == books.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the URL, takes its host, URL-encodes it with a charset name from StringDecoder and
     * adds a decoded prefix. If parsing or encoding throws, it removes two decoded substrings from
     * the raw string and adds the same prefix instead.
     */
    public final String buildFaviconUrl(String url) {
        try {
            URL urlObj = new URL(url);
            String host = urlObj.getHost();
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(host, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // 如果解析失败，使用原始 URL 作为 fallback
            String host = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView faviconView;
        public AppCompatTextView titleView;
        public AppCompatTextView urlView;
        public AppCompatImageView moreButton;
        public View divider;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            faviconView = itemView.findViewById(R.id.fa);
            titleView = itemView.findViewById(R.id.fb);
            urlView = itemView.findViewById(R.id.fc);
            moreButton = itemView.findViewById(R.id.f_);
            divider = itemView.findViewById(R.id.line);

        }
    }

    /**
     * Taps do nothing when no listener is set; the view argument isn't passed on.
     */
    private void dispatchIconClick(BooksBean book, View view){
        if(listener != null){
            listener.onIconClick(book);
        }
    }

    private void dispatchItemClick(BooksBean book, View view){
        if(listener != null){
            listener.onItemClick(book);
        }
    }

    public interface BookClickListener {
        void onItemClick(BooksBean bookEntity);
        void onIconClick(BooksBean bookEntity);
    }
}
