/*
 * Shows a list of news items in recycler rows inflated from the news_item layout, with each item's
 * image, title and branding. Tapping a row calls openNewsDetail. That method logs an analytics
 * event and starts an activity inside this app's own package, passing the item's URL and tag plus
 * two boolean flags as extras. The activity is the class registered in AppManager, or
 * SplashActivity9 when none is registered. The list is held by reference and may be null, which
 * gives zero rows.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.manage.file.db.bean.NewsBean;

import java.util.List;

import com.peltalio.browser.R;

import renvavik.SplashActivity9;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public List<NewsBean> newsList;

    public NewsAdapter(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    @Override
    @NonNull
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        NewsBean newsBean = newsList.get(position);
        // Passes -1 and 8dp converted to pixels as the last two loader arguments.
        ImageLoader2.load(context, newsBean.getImg(), holder.image, -1, DensityUtils.dpToPx(8));
        holder.title.setText(newsBean.getTitle());
        holder.branding.setText(newsBean.getBranding());

        // The lambda captures this position's bean, so rebinding the holder to another item
        // replaces the listener with one for the new item.
        holder.container.setOnClickListener(v -> openNewsDetail(context, newsBean, v));
    }

    public static void openNewsDetail(Context context, NewsBean newsBean, View v) {
        Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}));
        Intent homeIntent;
        // SplashActivity9 is used only when no fallback class has been registered.
        if (AppManager.getInstance().fallbackClass == null){
            homeIntent = new Intent(context, SplashActivity9.class);
        }else {
            homeIntent = new Intent(context, AppManager.getInstance().fallbackClass);
        }
        homeIntent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
        homeIntent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
        homeIntent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), newsBean.getUrl());
        homeIntent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), newsBean.getTag());
        // Setting the package limits resolution to this app, so the intent cannot reach another
        // app's activity.
        homeIntent.setPackage(context.getPackageName());
        context.startActivity(homeIntent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView image;
        public TextView title;
        public TextView branding;

        /**
         * The child views are found once per holder here, so binding a row does not repeat the
         * findViewById lookups.
         */
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.news_container);
            image = itemView.findViewById(R.id.news_image);
            title = itemView.findViewById(R.id.news_title);
            branding = itemView.findViewById(R.id.news_branding);
        }
    }
}
