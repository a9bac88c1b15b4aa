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
    return AdSdkInfo.instance().getVersion();
  }

  @Override
  public String getNetworkId() {
    return AdSdkInfo.instance().getNetworkId();
  }

  @Override
  public String getNetworkName() {
    return AdSdkInfo.instance().getNetworkName();
  }

  @Override
  public String getNetworkTag() {
    return AdSdkInfo.instance().getNetworkTag();
  }

  @Override
  public void loadNetworkAd(Map<String, Object> serverExtra) {
    if (TextUtils.isEmpty(mPlacementId)) {
      final ClassEventListener loadListener = this.mLoadListener;
      if (loadListener != null) {
        loadListener.onProperty(Globals.codec.decode(new byte[]{}, new byte[]{}),
              Globals.codec.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    AdSdkInfo.instance().initialize(new SdkInitializer.Listener() {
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
    if (this.mRewardedAd != null && activity != null) {
      this.mRewardedAd.show(activity);
    } else {
      final RewardVideoEventListener customRewardVideoEventListener = this.mCustomRewardVideoEventListener;
      if (customRewardVideoEventListener != null) {
        customRewardVideoEventListener.onError(Globals.codec.decode(new byte[]{}, new byte[]{}),
              ProtocolNames.lookup(Globals.codec.decode(new byte[]{}, new byte[]{}))
                    .getName());
      }
    }
  }

  @Override
  public boolean isAdReady() {
    return mRewardedAd != null;
  }

  public final void startLoadAd() {
    Context activity = ContextHolder.instance().getContext();
    if (activity == null) {
      activity = ContextHolder.instance().getApplicationContext();
    }
    if (activity == null) {
      final ClassEventListener loadListener = this.mLoadListener;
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
        RewardedVideoAdapter.this.mRewardedAd = ad;
        bindInteractionListener();
        if (mLoadListener != null) {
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
    ContextHolder.instance().post(new Runnable() {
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
    mRewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
      @Override
      public void onAdClicked() {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onClick();
        }
      }

      @Override
      public void onAdDismissed() {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onClose();
        }
      }

      @Override
      public void onAdShowed() {
        if (mCustomRewardVideoEventListener != null) {
          mCustomRewardVideoEventListener.onShow();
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
          mCustomRewardVideoEventListener.onError(String.valueOf(errorCode), errorMessage);
        }
      }
    });
  }
}
