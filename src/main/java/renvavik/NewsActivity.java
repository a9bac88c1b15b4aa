/*
 * News list screen. onCreate inflates the binding, makes the status bar opaque white, and asks
 * NewsPager to load a page. The callback fills the RecyclerView when a non-empty list arrives and
 * passes single items to NewsBinder. The ad container is asked to show an ad on every resume, not
 * only the first.
 */
package renvavik;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.manage.file.db.bean.NewsBean;

import evlenia.NewsAdapter;
import evlenia.NewsBinder;
import evlenia.NewsPager;
import evlenia.NewsView;
import evlenia.PowerNewsBinding;

import java.util.List;

public class NewsActivity extends AppCompatActivity {
    public static final String TAG = "";
    public PowerNewsBinding binding;

    /**
     * Created once per activity instance and used only from loadNews.
     */
    public final NewsPager presenter = new NewsPager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PowerNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupWindow();
        loadNews();
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // The translucent flag is cleared and the bar-background flag added because
            // setStatusBarColor takes effect only when the window draws its own system bar
            // background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    public final void loadNews() {
        // Close button wiring is done here, not in onCreate, so it depends on loadNews being
        // called.
        binding.powerNewsClose.setOnClickListener(this::onBackClick);

        presenter.loadPage(this, true, new NewsView() {
            @Override
            public void onNewsListLoaded(List items) {
                // Null or empty results leave the list as it was; only non-empty lists replace the
                // adapter.
                if (items == null || items.size() <= 0) return;
                // Posted through the RecyclerView so the adapter is set on that view's thread,
                // whatever thread delivered the list.
                binding.powerNewsList.post(() -> showNews(items));
            }

            @Override
            public void onNewsLoaded(NewsBean target) {
                // Here this is the anonymous NewsView, not the activity.
                NewsBinder.bindNews(this, target);
            }

            private void showNews(List<NewsBean> items) {
                // Each non-empty result builds a fresh adapter and layout manager, replacing
                // whatever the list showed before.
                NewsAdapter adapter = new NewsAdapter(items);
                binding.powerNewsList.setLayoutManager(new LinearLayoutManager(NewsActivity.this));
                binding.powerNewsList.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.adContainer.showAd();
    }

    private void onBackClick(View v) {
        finish();
    }

    public static PowerNewsBinding getBinding(NewsActivity activity) {
        return activity.binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
