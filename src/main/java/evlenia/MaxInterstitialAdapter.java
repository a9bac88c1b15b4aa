/*
 * Wraps an AppLovin MAX interstitial for the app's ad layer. loadNetworkAd checks the placement
 * id, starts MAX initialisation and calls startLoadAd. startLoadAd picks an activity and posts
 * creation and loading of a MaxInterstitialAd to the main thread. Listener callbacks store the
 * latest MaxAd, send load results to mLoadListener and send display events to
 * mCustomInterstitialEventListener. The same instance reloads after the ad is hidden or fails to
 * display.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.List;
import java.util.Map;

@SuppressLint("LongLogTag")
public class MaxInterstitialAdapter extends InterstitialAdBase {

    public static final String TAG = CryptoFacade.computeKey(new byte[]{}, new byte[]{});

    /**
     * Volatile so that writes from SDK callbacks and main-thread tasks are visible to other
     * threads.
     */
    private volatile MaxInterstitialAd mMaxInterstitialAd;
    private volatile MaxAd mMaxAd;

    private void loadAdWithListeners(Context context, MaxAdListener listener, MaxAdRevenueListener revenueListener) {
        // The cast relies on startLoadAd's instanceof check, and each call replaces any previous
        // instance reference.
        mMaxInterstitialAd = new MaxInterstitialAd(mPlacementId, (Activity) context);
        mMaxInterstitialAd.setListener(listener);
        mMaxInterstitialAd.setRevenueListener(revenueListener);
        mMaxInterstitialAd.loadAd();
    }

    @Override
    public void destroy() {
        if (mMaxInterstitialAd != null) {
            // The listener is cleared before the reference is dropped, so later callbacks from the
            // old instance no longer reach this adapter.
            mMaxInterstitialAd.setListener(null);
            mMaxInterstitialAd = null;
            mMaxAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        // Stays null until a callback has stored an ad.
        return mMaxAd == null ? null : mMaxAd.getNetworkName();
    }

    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        // A null or empty placement id reports through mLoadListener and stops before any SDK
        // work.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both init callbacks are empty, and startLoadAd runs straight after without waiting for
        // initialisation to finish.
        MaxInitManager.getInstance().initialize(BrowserApp.getContext(), new AdNetworkAdapter.InitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        startLoadAd();
    }

    @Override
    public void show(Activity activity) {
        // The activity is only null-checked, not passed to showAd. An instance that exists but is
        // not ready shows nothing and reports no error.
        if (mMaxInterstitialAd != null && activity != null) {
            if (mMaxInterstitialAd.isReady()) {
                mMaxInterstitialAd.showAd();
            }
        } else {
            if (null != mCustomInterstitialEventListener) {
                mCustomInterstitialEventListener.onAdError(ErrorFactory.create(CryptoFacade.computeKey(new byte[]{}, new byte[]{})));
            }
        }
    }

    public final void startLoadAd() {
        // The app's current activity comes first; failing that, the last entry of ActivityStack is
        // used, and an empty stack yields null.
        Context mainActivity = BrowserApp.getInstance().getActivity();

        if (mainActivity == null) {
            List<Activity> stack = ActivityStack.getInstance().activities;
            mainActivity = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        // instanceof is also false for null, so a missing activity takes this path.
        if (!(mainActivity instanceof Activity)) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            }
            return;
        }


        MaxAdListener listener = new MaxAdListener() {
            @Override
            public void onAdClicked(MaxAd ad) {
                mMaxAd = ad;
                if (null != mCustomInterstitialEventListener) {
                    mCustomInterstitialEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (mMaxInterstitialAd!= null) {
                    // Reloading after a failed display gets another ad ready for the next show.
                    mMaxInterstitialAd.loadAd();
                }
                if (mCustomInterstitialEventListener != null) {
                    NamedValue2 adError = ErrorFactory.create(String.valueOf(error.getCode()), "", error.getMessage());
                    mCustomInterstitialEventListener.onAdError(adError);
                }

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                mMaxAd = ad;
                if (null != mCustomInterstitialEventListener) {
                    mCustomInterstitialEventListener.onImpression();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mMaxAd = ad;
                if (mMaxInterstitialAd != null) {
                    mMaxInterstitialAd.loadAd();
                }

                if (null != mCustomInterstitialEventListener) {
                    mCustomInterstitialEventListener.onAdCollapsed();
                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError error) {
                if (mLoadListener != null) {
                    // The numeric code becomes a string through concatenation.
                    mLoadListener.onProperty("" + error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                mMaxAd = ad;
                if (mLoadListener != null) {
                    // onVisit with null is this adapter's success signal for a load.
                    mLoadListener.onVisit(null);
                }
            }
        };
        MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
            }
        };
        // The lambda needs an effectively final copy because mainActivity is reassigned above.
        final Context mAdContext = mainActivity;
        // Creation happens later on the main thread, so isAdReady stays false until that task runs
        // and the ad loads.
        BrowserApp.getInstance().postToMain(() -> loadAdWithListeners(mAdContext, listener, revenueListener));
    }

    @Override
    public String getAdapterTag() {
        return CryptoFacade.computeKey(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNetworkTag() {
        // The network tag, id and adapter version all come from the shared MaxInitManager
        // instance.
        return MaxInitManager.getInstance().getNetworkTag();
    }

    @Override
    public String getNetworkId() {
        return MaxInitManager.getInstance().getNetworkId();
    }

    @Override
    public String getAdapterVersion() {
        return MaxInitManager.getInstance().getAdapterVersion();
    }

    @Override
    public boolean isAdReady() {
        // False before the posted load task has created the instance.
        return mMaxInterstitialAd !=null && mMaxInterstitialAd.isReady();
    }

}
