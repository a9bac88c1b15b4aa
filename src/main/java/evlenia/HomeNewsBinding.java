/*
 * Binds the views of R.layout.home_news. inflate always inflates the layout unattached, adds it to
 * the parent only on request, and then passes the root to bind. bind looks up the loading view,
 * the list and the refresh layout by id. The first one missing stops the lookup with a
 * NullPointerException that names its id.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peltalio.browser.R;
import com.peltalio.browser.view.NewsLoadingView;

public final class HomeNewsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NewsLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public HomeNewsBinding(@NonNull FrameLayout rootView,
            @NonNull NewsLoadingView loadingView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that attaching happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.home_news, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNewsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before it checks the result, so after a break, id names the
        // first missing view. Only a complete set returns from inside the block.
        missingId: {
            id = R.id.home_news_loading;
            NewsLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.home_news_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.home_news_refresh;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Assumes the root view is a FrameLayout; any other root throws ClassCastException.
            return new HomeNewsBinding((FrameLayout) rootView, loadingView, recyclerView, refreshLayout);
        }
        // getResourceName gives the id's full package:type/entry name, and the message is a
        // decoded prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
