/*
 * Looks up the four child views of the daily news layout once by id and keeps them as fields.
 * inflate() creates the layout detached, so the caller must add getRoot() to a parent or set it as
 * content.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of the daily news screen (layout daily_news). */
public final class DailyNewsBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final View backView;
    @NonNull public final TextView titleView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Each lookup searches the whole tree below rootView, so each id must be unique within the
     * layout.
     */
    public DailyNewsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        backView = rootView.findViewById(R.id.daily_news_back);
        titleView = rootView.findViewById(R.id.daily_news_title);
        refreshLayout = rootView.findViewById(R.id.daily_news_refresh);
        recyclerView = rootView.findViewById(R.id.daily_news_list);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return new DailyNewsBinding(inflater.inflate(R.layout.daily_news, null, false));
    }
}
