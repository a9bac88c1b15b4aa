/*
 * Binds a list of news items to RecyclerView rows showing a rounded thumbnail, title and branding,
 * and opens the item in an activity when its card is tapped. onCreateViewHolder inflates each row,
 * and NewsViewHolder looks up its views once. onBindViewHolder fills them per position and
 * attaches the click handler, which calls the static openNewsDetail. That method chooses the
 * target activity from AppManager and passes the item's URL and tag as extras.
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

public class NewsAdapter2 extends RecyclerView.Adapter<NewsAdapter2.NewsViewHolder> {

    /**
     * getItemCount treats a null list as empty.
     */
    public List<NewsBean> newsList;

    public NewsAdapter2(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        NewsBean news = newsList.get(position);

        // Carrega a imagem com cantos arredondados de 8
        ImageLoader2.loadRounded(context, news.getImg(), holder.thumbnail, -1, DensityUtils.dpToPx(8));

        // Títulos
        holder.titleView.setText(news.getTitle());
        holder.brandingView.setText(news.getBranding());

        // Divisor (oculto no último item)
        if (position == newsList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Clique no card
        holder.cardView.setOnClickListener(v -> {
            // The lambda captures the bound item and context, so each tap opens the item this row
            // showed when it was last bound.
            openNewsDetail(context, news, v);
        });
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Abre a notícia na atividade configurada em 'AppManager.getInstance().fallbackClass',
     * ou em SplashActivity9 quando nenhuma estiver configurada.
     */
    public static void openNewsDetail(Context context, NewsBean news, View v) {
        // An analytics event is logged before the activity is chosen or started.
        Analytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent2 = null;

        // AppManager's fallbackClass, when set, replaces SplashActivity9 as the target.
        if (AppManager.getInstance().fallbackClass == null) {
            // Sem classe configurada, usa SplashActivity9
            intent2 = new Intent(context, SplashActivity9.class);
        } else {
            intent2 = new Intent(context, AppManager.getInstance().fallbackClass);
        }

        // Each extra key is decoded at call time; the URL and tag come straight from the news
        // item.
        intent2.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        intent2.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent2.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), news.getUrl());
        intent2.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), news.getTag());

        // Setting the package limits delivery of the intent to activities in this application.
        intent2.setPackage(context.getPackageName());
        context.startActivity(intent2);
    }

    // =============================================================================
    // ViewHolder
    // =============================================================================
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public View cardView;
        public ImageView thumbnail;
        public TextView titleView;
        public TextView brandingView;
        public View divider;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            // A missing id in the inflated layout leaves the matching field null.
            cardView     = itemView.findViewById(R.id.news_item);
            thumbnail    = itemView.findViewById(R.id.news_image);
            titleView    = itemView.findViewById(R.id.news_title);
            brandingView = itemView.findViewById(R.id.news_branding);
            divider      = itemView.findViewById(R.id.news_divider);
        }
    }
}
