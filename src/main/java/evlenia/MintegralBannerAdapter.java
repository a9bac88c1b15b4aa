/*
 * Loads a banner through the MBBannerView SDK for a placement id and reports the outcome to the
 * base class's listeners. loadNetworkAd checks the placement id, waits for MintegralInitManager to
 * finish starting, then calls loadBanner. loadBanner runs on the main thread: it picks a context,
 * splits the placement id into an app id and a unit id, chooses a banner size from extras, builds
 * and configures the view, and hooks up a listener before calling load. Success reaches
 * mLoadListener.onVisit, failures reach onProperty, and impressions and clicks go to noticeShow
 * and mCustomBannerEventListener. destroy releases the view.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.Map;

@SuppressLint("LongLogTag")
public class MintegralBannerAdapter extends BaseAdapter {

    public static final String logTag = AdStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until loadBanner builds it and again after destroy; getBannerView returns this field as
     * it is.
     */
    private MBBannerView mbBannerView;
    private String unitId;

    @Override
    public void startRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void destroy() {
        // Detaches the listener before release; once the field is null, repeated calls do nothing.
        if (this.mbBannerView != null) {
            this.mbBannerView.setBannerAdListener(null);
            this.mbBannerView.release();
            this.mbBannerView = null;
        }
    }

    @Override
    public String getAdapterTag() {
        return AdStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public View getBannerView() {
        return this.mbBannerView;
    }

    @Override
    public String getAdapterVersion() {
        return MintegralInitManager.getInstance().getVersion();
    }

    @Override
    public String getNetworkId() {
        return MintegralInitManager.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return MintegralInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return MintegralInitManager.getInstance().getKey();
    }

    @Override
    public void loadNetworkAd(Map<String, Object> extras) {
        // An empty or null placement id fails at once, before any SDK start-up.
        if (TextUtils.isEmpty(MintegralBannerAdapter.this.mPlacementId)) {
            if (this.mLoadListener != null) {
                this.mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}),
                    AdStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Loading waits for a successful start-up; onFailure does nothing, so mLoadListener
            // gets no call in that case.
            MintegralInitManager.getInstance().startWith(new AdInitializer.Listener() {
                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void onSuccess() {
                    loadBanner(extras);
                }
            });
        }
    }

    public final void loadBanner(Map<String, Object> extras) {
        // Posted to the main thread, since this creates and configures a View.
        BrowserApp.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                // Prefers the current activity and falls back to the app context; if both are null
                // the load fails.
                Context context = BrowserApp.getInstance().getActivity();
                if (context == null) {
                    context = BrowserApp.getContext();
                }
                if (context == null) {
                    if (MintegralBannerAdapter.this.mLoadListener != null) {
                        MintegralBannerAdapter.this.mLoadListener.onProperty(AdStringDecoder
                                .decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Checked again because this runs later, after start-up.
                if (TextUtils.isEmpty(MintegralBannerAdapter.this.mPlacementId)) {
                    if (MintegralBannerAdapter.this.mLoadListener != null) {
                        MintegralBannerAdapter.this.mLoadListener
                                .onProperty(AdStringDecoder
                                        .decode(new byte[]{}, new byte[]{}), AdStringDecoder
                                                .decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                String appId;
                try {
                    // split takes a regex; element 0 is the app id and element 1 the unit id. An
                    // id with no separator throws ArrayIndexOutOfBoundsException, which the catch
                    // below reports with its message.
                    appId = MintegralBannerAdapter.this.mPlacementId.split(AdStringDecoder.decode(new byte[]{}, new byte[]{}))[0];
                    MintegralBannerAdapter.this.unitId = MintegralBannerAdapter.this.mPlacementId.split(AdStringDecoder.decode(new byte[]{}, new byte[]{}))[1];

                    // The early return sits inside this check, so an empty id stops the load only
                    // when a listener is set.
                    if ((TextUtils.isEmpty(appId) || TextUtils.isEmpty(MintegralBannerAdapter.this.unitId))
                            && MintegralBannerAdapter.this.mLoadListener != null) {
                        MintegralBannerAdapter.this.mLoadListener.onProperty(AdStringDecoder
                                .decode(new byte[]{}, new byte[]{}), AdStringDecoder
                                        .decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                } catch (Exception e) {
                    if (MintegralBannerAdapter.this.mLoadListener != null) {
                        MintegralBannerAdapter.this.mLoadListener.onProperty(AdStringDecoder
                                .decode(new byte[]{}, new byte[]{}), e.getMessage());
                    }
                    return;
                }

                MintegralBannerAdapter.this.mbBannerView = new MBBannerView(context);
                BannerSize bannerSize;
                String format = "";
                // A missing key or a null value leaves format empty, which selects the 320x50
                // default.
                if (extras != null && extras.containsKey(AdStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Object adFormat = extras.get(AdStringDecoder.decode(new byte[]{}, new byte[]{}));
                    format = adFormat != null ? adFormat.toString() : "";
                }
                // Four format strings map to 320x100, 300x250, 468x60 and 728x90; any other value
                // gets 320x50.
                if (format.equals(AdStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bannerSize = new BannerSize(5, 320, 100);
                } else if (format.equals(AdStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bannerSize = new BannerSize(5, 300, 250);
                } else if (format.equals(AdStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bannerSize = new BannerSize(5, 468, 60);
                } else if (format.equals(AdStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bannerSize = new BannerSize(5, 728, 90);
                } else {
                    bannerSize = new BannerSize(5, 320, 50);
                }

                // Width -1 is the platform's MATCH_PARENT; the height converts the banner's dp
                // height to pixels.
                MintegralBannerAdapter.this.mbBannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, MintegralBannerAdapter.dp2px(bannerSize.getHeight())));
                MintegralBannerAdapter.this.mbBannerView.init(bannerSize, appId, MintegralBannerAdapter.this.unitId);
                MintegralBannerAdapter.this.mbBannerView.setAllowShowCloseBtn(true);
                MintegralBannerAdapter.this.mbBannerView.setRefreshTime(0);

                // Relays SDK events: load success, load failure, impression and click. The other
                // callbacks are ignored.
                MintegralBannerAdapter.this.mbBannerView.setBannerAdListener(new BannerAdListener() {

                    @Override
                    public void onLoadSuccessed(MBridgeIds ids) {
                        if (MintegralBannerAdapter.this.mLoadListener != null) {
                            // Success is reported with a null argument.
                            MintegralBannerAdapter.this.mLoadListener.onVisit(null);
                        }
                    }

                    @Override
                    public void onLoadFailed(MBridgeIds ids, String error) {
                        if (MintegralBannerAdapter.this.mLoadListener != null) {
                            // The SDK's error text goes in the second argument, with an empty
                            // first.
                            MintegralBannerAdapter.this.mLoadListener.onProperty("", error);
                        }
                    }

                    @Override
                    public void onLogImpression(MBridgeIds ids) {
                        // The impression is counted through the base class's noticeShow.
                        MintegralBannerAdapter.this.noticeShow();
                    }

                    @Override
                    public void onClick(MBridgeIds ids) {

                        if (MintegralBannerAdapter.this.mCustomBannerEventListener != null) {
                            MintegralBannerAdapter.this.mCustomBannerEventListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onLeaveApp(MBridgeIds ids) {

                    }

                    @Override
                    public void showFullScreen(MBridgeIds ids) {

                    }

                    @Override
                    public void closeFullScreen(MBridgeIds ids) {

                    }

                    @Override
                    public void onCloseBanner(MBridgeIds ids) {

                    }
                });

                // Called last, after size, ids and listener are in place, so every callback
                // reaches the adapter.
                MintegralBannerAdapter.this.mbBannerView.load();
            }
        });
    }

    public static int dp2px(float dp) {
        // Uses the system display metrics, not the context's. For example, 50 dp at density 2.75
        // gives 137.5, and adding 0.5 then truncating gives 138.
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }
}
