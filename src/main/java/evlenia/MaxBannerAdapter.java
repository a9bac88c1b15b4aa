/*
 * Adapts an AppLovin MAX banner to the app's BaseAdapter. loadNetworkAd checks the placement id,
 * starts MAX initialization and posts the actual load through BrowserApp.postToMain.
 * createAndLoadAd picks a context and sizes the banner from a width and height in the server
 * extras, or uses an adaptive height instead. It then routes MAX listener events to the base
 * class's load and banner listeners and starts loading. mAdView is set only when a load succeeds;
 * getBannerView hands it out and destroy releases it.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;

@SuppressLint("LongLogTag")
public class MaxBannerAdapter extends BaseAdapter {
    public static final String LOG_TAG = CryptoFacade.computeKey(new byte[]{}, new byte[]{});
    /**
     * This is volatile so that a value written from a listener callback is seen by readers on
     * other threads. It stays null until onAdLoaded and is cleared by destroy.
     */
    private volatile MaxAdView mAdView;
    private volatile MaxAd mMaxAd;

    public MaxBannerAdapter() {
    }

    @Override
    public void loadNetworkAd(Map<String, Object> serverExtras) {
        // TextUtils.isEmpty treats null and empty the same way. Either one reports a load failure
        // at once and creates no view.
        if (TextUtils.isEmpty(this.mPlacementId)) {
            if (this.mLoadListener != null) {
                this.mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            }

        } else {
            // Initialization starts with callbacks that do nothing, and the load below is posted
            // without waiting for it to finish.
            MaxInitManager.getInstance().initialize(BrowserApp.getContext(), new AdNetworkAdapter.InitListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(String errorCode) {
                }
            });
            MaxBannerAdapter adapter = this;
            BrowserApp.getInstance().postToMain(() -> {
                adapter.loadAdAsync(serverExtras);
            });
        }
    }

    @Override
    public void destroy() {
        // The listener is detached first, then the view is destroyed and both fields are cleared.
        // Calling destroy again does nothing because mAdView is null by then.
        if (this.mAdView != null) {
            this.mAdView.setListener(null);
            this.mAdView.destroy();
            this.mAdView = null;
            this.mMaxAd = null;
        }

    }

    @Override
    public View getBannerView() {
        // Before any load succeeds, a show failure is reported and null is returned.
        if (this.mAdView == null) {
            this.noticeShowFail(CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
        }

        return this.mAdView;
    }

    /**
     * Neither refresh method does anything, since the adapter doesn't drive refresh itself.
     */
    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public String getNetworkTag() {
        return MaxInitManager.getInstance().getNetworkTag();
    }

    @Override
    public String getAdapterTag() {
        return CryptoFacade.computeKey(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        return MaxInitManager.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkId() {
        return MaxInitManager.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        if (this.mMaxAd == null) {
            return null;
        } else {
            String networkName = this.mMaxAd.getNetworkName();
            return networkName;
        }
    }

    private void loadAdAsync(Map serverExtras) {
        this.createAndLoadAd(serverExtras);
    }

    public final void createAndLoadAd(Map<String, Object> serverExtras) {
        // The current activity is preferred because it lets createAdaptiveLayoutParams take its
        // Activity path. Otherwise the application context is used.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            BrowserApp.getInstance();
            context = BrowserApp.getContext();
        }

        // With no context at all, the load fails through mLoadListener and no view is built.
        if (context == null) {
            if (this.mLoadListener != null) {
                this.mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            }

        } else {
            String size = "";
            Object sizeObj;
            // The size is read only when the key is present and its value is non-null; otherwise
            // size stays empty and the adaptive path runs.
            if (serverExtras != null && serverExtras.containsKey(CryptoFacade.computeKey(new byte[]{}, new byte[]{})) && (sizeObj = serverExtras.get(CryptoFacade.computeKey(new byte[]{}, new byte[]{}))) != null) {
                size = sizeObj.toString();
            }

            FrameLayout.LayoutParams layoutParams = null;
            // Example: a size whose two parts are 320 and 50 becomes a width of 320 dp and a
            // height of 50 dp, each converted to pixels for the layout params.
            if (size.contains(CryptoFacade.computeKey(new byte[]{}, new byte[]{}))) {
                try {
                    // A limit of 2 means any further separators stay in the height part, so that
                    // part fails to parse.
                    String[] sizeArray = size.split(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), 2);
                    // Non-numeric parts throw NumberFormatException, which the catch below
                    // swallows, so layoutParams stays null and the adaptive size is used.
                    if (sizeArray.length == 2) {
                        int width = Integer.parseInt(sizeArray[0]);
                        int height = Integer.parseInt(sizeArray[1]);
                        width = AppLovinSdkUtils.dpToPx(context, width);
                        height = AppLovinSdkUtils.dpToPx(context, height);
                        layoutParams = new FrameLayout.LayoutParams(width, height);
                    }
                } catch (Exception ignored) {
                }
            }

            MaxAdView adView = new MaxAdView(this.mPlacementId, context);
            // With no explicit size, the view gets an extra parameter and its height comes from
            // createAdaptiveLayoutParams.
            if (layoutParams == null) {
                adView.setExtraParameter(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
                layoutParams = this.createAdaptiveLayoutParams(context);
            }

            adView.setLayoutParams(layoutParams);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdClicked(MaxAd ad) {
                    if (MaxBannerAdapter.this.mCustomBannerEventListener != null) {
                        MaxBannerAdapter.this.mCustomBannerEventListener.onAdClicked();
                    }

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // The MAX error code is reported as a string, and then the same view is asked
                    // to load again.
                    MaxBannerAdapter.this.noticeShowFail("" + error.getCode());
                    if (MaxBannerAdapter.this.mAdView != null) {
                        MaxBannerAdapter.this.mAdView.loadAd();
                    }

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (MaxBannerAdapter.this.mCustomBannerEventListener != null) {
                        MaxBannerAdapter.this.mCustomBannerEventListener.onAdCollapsed();
                    }

                }

                @Override
                public void onAdLoadFailed(String s, MaxError error) {
                    if (MaxBannerAdapter.this.mLoadListener != null) {
                        // The error code, turned into a string, and the MAX message go to the load
                        // listener as the failure.
                        MaxBannerAdapter.this.mLoadListener.onProperty("" + error.getCode(), error.getMessage());
                    }

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // mAdView is assigned only here, so getBannerView returns null until the first
                    // successful load.
                    MaxBannerAdapter.this.mAdView = adView;
                    if (MaxBannerAdapter.this.mLoadListener != null) {
                        // Success is reported to the load listener with a null argument.
                        MaxBannerAdapter.this.mLoadListener.onVisit(null);
                    }

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    if (MaxBannerAdapter.this.mCustomBannerEventListener != null) {
                        ;
                    }

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    MaxBannerAdapter.this.noticeShow();
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                    if (MaxBannerAdapter.this.mCustomBannerEventListener != null) {
                        ;
                    }

                }
            });
            adView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                }
            });
            // Loading starts only after both listeners are attached, so every callback reaches
            // them.
            adView.loadAd();
        }
    }

    public final FrameLayout.LayoutParams createSizedLayoutParams(AppLovinAdSize size) {
        return new FrameLayout.LayoutParams(size.getWidth(), size.getHeight());
    }

    /**
     * With an Activity, MAX computes the adaptive banner height from it. Otherwise the screen
     * width in dp, taken from the default display's metrics, is passed in instead.
     */
    public final FrameLayout.LayoutParams createAdaptiveLayoutParams(Context context) {
        int adaptiveHeightDp;
        if (context instanceof Activity) {
            adaptiveHeightDp = MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight();
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The pixel width is converted to dp because getAdaptiveSize takes its width in dp.
            int adaptiveWidthDp = AppLovinSdkUtils.pxToDp(context, outMetrics.widthPixels);
            adaptiveHeightDp = MaxAdFormat.BANNER.getAdaptiveSize(adaptiveWidthDp, context).getHeight();
        }

        int heightPx = AppLovinSdkUtils.dpToPx(context, adaptiveHeightDp);
        // -1 is MATCH_PARENT, so the banner spans the parent's width at the adaptive height
        // converted from dp to pixels.
        return new FrameLayout.LayoutParams(-1, heightPx);
    }
}
