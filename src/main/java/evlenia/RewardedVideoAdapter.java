/*
 * Loads, tracks and shows one rewarded video ad through the PAG SDK for the adapter framework in
 * AdapterBase. loadNetworkAd checks the placement id, waits for SDK initialisation through
 * AdSdkInfo and then calls startLoadAd, which posts the load to the main thread. When an ad loads,
 * it is kept in mRewardedAd, its interaction listener is bound, and the success is reported
 * through mLoadListener. show plays the kept ad, and SDK interaction events are forwarded to
 * mCustomRewardVideoEventListener until destroy releases the ad.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.Map;

@SuppressLint("LongLogTag")
public class RewardedVideoAdapter extends AdapterBase {
  public static final String TAG = Globals.codec.decode(new byte[]{}, new byte[]{-52, 63});
  private PAGRewardedRequest mRequest;
  private PAGRewardedAd mRewardedAd;

  @Override
  public void destroy() {
    if (mRewardedAd == null) {
      return;
    }
    // Clearing the interaction listener first stops the released ad from calling back into this
    // adapter; afterwards isAdReady returns false.
    mRewardedAd.setAdInteractionListener(null);
    mRewardedAd = null;
    mRequest = null;
  }

  @Override
  public String getAdapterTag() {
    return Globals.codec.decode(new byte[]{}, new byte[]{});
  }

  @Override
  public String getAdapterVersion() {
    return AdSdkInfo.getInstance().getVersion();
  }

  @Override
  public String getNetworkId() {
    return AdSdkInfo.getInstance().getNetworkId();
  }

  @Override
  public String getNetworkName() {
    return AdSdkInfo.getInstance().getNetworkName();
  }

  @Override
  public String getNetworkTag() {
    return AdSdkInfo.getInstance().getKey();
  }

  @Override
  public void loadNetworkAd(Map<String, Object> serverExtra) {
    // A null or empty placement id fails the load at once through onProperty, without starting the
    // SDK.
    if (TextUtils.isEmpty(mPlacementId)) {
      final LoadListener loadListener = this.mLoadListener;
      if (loadListener != null) {
        loadListener.onProperty(Globals.codec.decode(new byte[]{}, new byte[]{}),
              Globals.codec.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Loading waits for SDK initialisation, and only onSuccess continues to startLoadAd.
    AdSdkInfo.getInstance().startWith(new AdInitializer.Listener() {
      @Override
      public void onFailure(String error) {
      }

      @Override
      public void onSuccess() {
        startLoadAd();
      }
    });
  }

  @Override
  public void show(Activity activity) {
    // Needs both a loaded ad and an activity; otherwise the event listener receives an error
    // instead.
    if (this.mRewardedAd != null && activity != null) {
      this.mRewardedAd.show(activity);
    } else {
      final CustomRewardInterEventListener customRewardVideoEventListener = this.mCustomRewardVideoEventListener;
      if (customRewardVideoEventListener != null) {
        customRewardVideoEventListener.onAdError(ErrorFactory.create(Globals.codec.decode(new byte[]{}, new byte[]{})));
      }
    }
  }

  @Override
  public boolean isAdReady() {
    // Ready means an ad object is held; it is set by a successful load and cleared only by
    // destroy.
    return mRewardedAd != null;
  }

  public final void startLoadAd() {
    // Prefers the current activity and falls back to the application context; if neither exists,
    // the load fails through onProperty.
    Context activity = BrowserApp.getInstance().getActivity();
    if (activity == null) {
      activity = BrowserApp.getContext();
    }
    if (activity == null) {
      final LoadListener loadListener = this.mLoadListener;
      if (loadListener != null) {
        loadListener.onProperty(Globals.codec.decode(new byte[]{}, new byte[]{}),
              Globals.codec.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    mRequest = new PAGRewardedRequest();
    final PAGRewardedAdLoadListener loadListener = new PAGRewardedAdLoadListener() {
      @Override
      public void onAdLoaded(final PAGRewardedAd ad) {
        // Stored before bindInteractionListener, because that method reads this field and does
        // nothing while it is null.
        RewardedVideoAdapter.this.mRewardedAd = ad;
        bindInteractionListener();
        if (mLoadListener != null) {
          // Success is signalled by onVisit(null); failures go to onProperty with the numeric code
          // as a string.
          mLoadListener.onVisit(null);
        }
      }

      @Override
      public void onError(int errorCode, String errorMessage) {
        if (mLoadListener != null) {
          mLoadListener.onProperty(String.valueOf(errorCode), errorMessage);
        }
      }
    };
    // The SDK load call is posted to the main thread; the runnable reads mPlacementId and mRequest
    // when it runs, not when it is posted.
    BrowserApp.getInstance().postToMain(new Runnable() {
      @Override
      public void run() {
        PAGRewardedAd.loadAd(mPlacementId, mRequest, loadListener);
      }
    });
  }

  public final void bindInteractionListener() {
    if (mRewardedAd == null) {
      return;
    }
    // SDK events map one to one: click to onAdClicked, dismiss to onAdCollapsed, show to
    // onImpression, earned reward to onReward, and reward failure to onAdError.
    mRewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
      @Override
      public void onAdClicked() {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onAdClicked();
        }
      }

      @Override
      public void onAdDismissed() {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onAdCollapsed();
        }
      }

      @Override
      public void onAdShowed() {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onImpression();
        }
      }

      @Override
      public void onUserEarnedReward(PAGRewardItem rewardItem) {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onReward();
        }
      }

      @Override
      public void onUserEarnedRewardFail(int errorCode, String errorMessage) {
        if (mCustomRewardVideoEventListener != null) {
          // Builds the error from the code as a string, an empty middle argument and the SDK
          // message.
          mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(String.valueOf(errorCode), "", errorMessage));
        }
      }
    });
  }
}
