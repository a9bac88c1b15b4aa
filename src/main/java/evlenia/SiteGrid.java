/*
 * A five-column grid of recommended sites. Its list is filled from a remote-config JSON string in
 * the constructor, before the adapter is attached. Tapping an item logs the position and the
 * site's URL, name and image, then passes the URL to the listener.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.model.RecommendEntity;
import com.peltalio.browser.model.RecommendsEntity;

import java.util.ArrayList;
import java.util.List;

public class SiteGrid extends RecyclerView {
    public String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    public List<RecommendsEntity> sites = new ArrayList<>();
    public OnSiteClickListener onSiteClickListener;

    public SiteGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // loadSites runs first so the list is already filled when setupLayout builds the adapter
        // from it.
        loadSites();
        setupLayout();
    }

    public final void setupLayout() {
        // Items fill rows of five, so 12 sites lay out as rows of 5, 5 and 2.
        setLayoutManager(new GridLayoutManager(getContext(), 5));
        setAdapter(new RecommendsAdapter(sites));

        addOnItemTouchListener(new RecyclerItemClickListener(
                getContext(),
                this,
                (view, position) -> {
                    // With no listener set, a tap does nothing, including no logging.
                    if (onSiteClickListener != null) {
                        // 记录点击事件
                        EventLogger.logFullDetail(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.valueOf(position),
                                sites.get(position).getUrl(),
                                sites.get(position).getName(),
                                sites.get(position).getImage(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                        onSiteClickListener.onSiteClick(sites.get(position).getUrl());
                    }
                }
        ));
    }

    public final void loadSites() {
        String json = RemoteConfigManager.getInstance().getStringOrEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecommendEntity sitesJson = JsonUtils.fromJson(json, RecommendEntity.class);

        sites.clear();// 清空原有数据
        // Grid positions match indices in this list, and the click handler looks sites up by those
        // positions.
        sites.addAll(sitesJson.getTop_sites());
    }

    public interface OnSiteClickListener {
        void onSiteClick(String url);
    }

    public void setOnSiteClickListener(OnSiteClickListener listener) {
        this.onSiteClickListener = listener;
    }
}
