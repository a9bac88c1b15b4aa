/*
 * Loads and shows a full-screen AppOpenAd for a splash slot. loadNetworkAd checks the placement
 * id, settles the orientation from the local extras, starts AdNetworkInfo and calls startLoadAd.
 * startLoadAd picks a context, builds the load callback and posts the actual load to the main
 * thread. A successful load stores the ad in mAppOpenAd, which isAdReady reports and show needs.
 * show forwards click, impression, show error and dismissal to the splash event listener, and
 * destroy detaches both callbacks and drops the ad.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Map;

/**
 * Splash adapter backed by an {@link AppOpenAd}.
 */
@SuppressLint("LongLogTag")
public class GoogleAppOpenSplashAdapter extends CustomSplashAdapter {
    public static final String LOG_TAG = Decoder.decodeWithKey(new byte[]{}, new byte[]{});

    /**
     * Volatile so that the write in the load callback is seen by threads that later call show,
     * isAdReady or destroy.
     */
    private volatile AppOpenAd mAppOpenAd = null;
    /**
     * Holds 1 or 2 once loadNetworkAd has run, and is passed unchanged to AppOpenAd.load.
     */
    private int orientation;
    /**
     * Kept in a field because loadAd reads it later, when the task posted to the main thread runs.
     */
    private volatile AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private volatile FullScreenContentCallback fullScreenContentCallback;


    @Override
    public void destroy() {
        loadCallback = null;
        fullScreenContentCallback = null;
        // Detaches the listeners before the reference is dropped, so the loaded ad no longer calls
        // back into this adapter.
        if (mAppOpenAd != null) {
            mAppOpenAd.setFullScreenContentCallback(null);
            mAppOpenAd.setOnPaidEventListener(null);
        }
        mAppOpenAd = null;
    }

    /**
     * load network ad
     * @param localExtras local extras, may carry the orientation
     */
    @Override
    public void loadNetworkAd(Map<String, Object> localExtras) {
        // With no placement id, the failure goes to the load listener and no load starts.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Decoder.decodeWithKey(new byte[]{}, new byte[]{}),
                        Decoder.decodeWithKey(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reset first so that a value from an earlier load does not carry over when the extras
        // lack the key.
        orientation = -1;
        try {
            if (localExtras != null) {
                Object object = localExtras.get(Decoder.decodeWithKey(new byte[]{}, new byte[]{}));
                if (null != object) {
                    // The extra must be a String; any other type, or unparseable text, throws and
                    // is ignored, leaving -1. For example "2" keeps landscape, while "3" parses
                    // but is replaced with 1 below.
                    orientation = Integer.parseInt((String) object);
                }
            }
        } catch (Throwable e) {
            //Ignore
        }
        // only 1 (portrait) and 2 (landscape) are accepted, portrait otherwise
        if (orientation != 1 && orientation != 2) {
            orientation = 1;
        }
        // The init result is ignored, and the load starts at once without waiting for onSuccess.
        AdNetworkInfo.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
                // Do Nothing
            }

            @Override
            public void onFailure(String error) {
                // Do Nothing
            }
        });
        startLoadAd();
    }

    /**
     * show
     * @param activity Activity
     */
    @Override
    public void show(Activity activity) {
        // Showing before a successful load, or without an activity, reports an error rather than
        // showing.
        if (mAppOpenAd == null || activity == null) {
            if (mCustomSplashEventListener != null) {
                mCustomSplashEventListener.onAdError(ErrorFactory.create(Decoder.decodeWithKey(new byte[]{}, new byte[]{})));

            }
            return;
        }
        // Stored in a field so that destroy can release it.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (mCustomSplashEventListener != null) {
                    mCustomSplashEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (mCustomSplashEventListener != null) {
                    mCustomSplashEventListener.onImpression();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (mCustomSplashEventListener != null) {
                    // The SDK error code goes through as a decimal string, along with its message.
                    mCustomSplashEventListener.onAdError(ErrorFactory.create(Decoder.decodeWithKey(new byte[]{}, new byte[]{}), adError.getCode() + "", adError.getMessage()));
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (mCustomSplashEventListener != null) {
                    mCustomSplashEventListener.onAdCollapsed();
                }
            }
        };
        mAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        mAppOpenAd.show(activity);
    }

    /**
     * start load ad
     */
    public final void startLoadAd() {
        // Prefers the current activity and falls back to the app context; if both are null, the
        // failure goes to the load listener.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Decoder.decodeWithKey(new byte[]{}, new byte[]{}),
                        Decoder.decodeWithKey(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                // Stored before the listener is told, so isAdReady already returns true inside
                // onVisit.
                mAppOpenAd = appOpenAd;
                mAppOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // Do Nothing
                    }
                });
                if (mLoadListener != null) {
                    mLoadListener.onVisit(null);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if (mLoadListener != null) {
                    // The SDK error code is passed on as a string.
                    mLoadListener.onProperty(adError.getCode() + "", adError.getMessage());
                }
            }

        };
        AdRequest request = new AdRequest.Builder().build();
        // An effectively final copy, because the lambda cannot capture context after its
        // reassignment above.
        Context loadContext = context;
        // The load runs on the main thread, and it reads loadCallback, mPlacementId and
        // orientation only when the posted task runs.
        BrowserApp.getInstance().postToMain(() -> loadAd(loadContext, request));
    }

    private void loadAd(Context context, AdRequest request) {
        AppOpenAd.load(context, mPlacementId, request, orientation, loadCallback);
    }

    /**
     * getAdapterTag
     * @return adapter's tag
     */
    @Override
    public String getAdapterTag() {
        return Decoder.decodeWithKey(new byte[]{}, new byte[]{});
    }

    /**
     * Network version, id, name and tag all come from the shared AdNetworkInfo instance.
     */
    @Override
    public String getAdapterVersion() {
        return AdNetworkInfo.getInstance().getVersion();
    }

    @Override
    public String getNetworkId() {
        return AdNetworkInfo.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return AdNetworkInfo.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return AdNetworkInfo.getInstance().getKey();
    }

    @Override
    public boolean isAdReady() {
        // Stays true from a successful load until destroy, because showing the ad does not clear
        // mAppOpenAd.
        return mAppOpenAd != null;
    }
}
