/*
 * Adapter that loads and shows a Google Mobile Ads app-open ad and reports results through the
 * base adapter's load and show listeners. initialize reads the unit id and orientation from the
 * config map, initializes the shared AdmobManager and starts loadAd. loadAd builds a request from
 * the extras, posts the SDK load to the main thread and, on fill, stores the ad, records its
 * source and attaches a paid-event reporter. showAd requires a loaded ad and an activity, and
 * installs a full-screen callback that relays dismiss, failure, show and click. destroy detaches
 * the callbacks and drops the ad.
 */
package evlenia;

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

import java.util.List;
import java.util.Map;

public final class AppOpenAdapter extends BaseAdAdapter {

  public static final String TAG = "Nova.AdmobSplashAdapter";

  /**
   * Set during initialize to 1 or 2 only and passed straight to AppOpenAd.load.
   */
  public int orientation;
  /**
   * Lazily filled caches of the mediation and response descriptions; volatile so a value written
   * on one thread is visible to readers on another.
   */
  public volatile String cachedMediationInfo;
  public volatile String cachedResponseInfo;
  public AppOpenAd appOpenAd;

  public String unitId = "";
  public AppOpenAd.AppOpenAdLoadCallback loadCallback = null;
  public FullScreenContentCallback fullScreenCallback = null;

  @Override
  public String getUnitId() {
    return unitId;
  }

  @Override
  public void initialize(Map<String, Object> _unitId) {
    // The unit id comes from the "unit_id" key; a missing or empty value fails the load with code
    // 3003 and no request is made.
    unitId = (String) _unitId.get("unit_id");
    if (TextUtils.isEmpty(unitId)) {
      if (loadListener != null) {
        loadListener.onAdFailed(
            "3003",
            "unitId is empty.");
      }
      return;
    }

    orientation = -1;
    // A non-String value or unparsable text such as "landscape" throws, is swallowed and leaves
    // -1, which the check below turns into 1; "2" parses to 2 and is kept.
    try {
      Object obj = _unitId.get("ORIENTATION");
      if (obj != null) {
        orientation = Integer.parseInt((String) obj);
      }
    } catch (Throwable e) {
    }

    // Only portrait (1) and landscape (2) are accepted; anything else falls back to portrait.
    if (orientation != 1
        && orientation != 2) {
      orientation = 1;
    }

    // The shared manager is initialized before the first load is started.
    AdmobManager.getInstance().init();

    loadAd();
  }

  @Override
  public boolean isLoaded() {
    // Loaded means an ad object is held, so it turns false again after destroy.
    return appOpenAd != null;
  }

  @Override
  public String getSdkVersion() {
    return AdmobManager.getInstance().getSdkVersion();
  }

  @Override
  public String getMediationInfo() {
    if (appOpenAd == null) {
      return null;
    }
    // The description is computed once and reused; an empty result is recomputed on the next call.
    if (TextUtils.isEmpty(cachedMediationInfo)) {
      cachedMediationInfo = AdInfoHelper.getInstance().describeMediation(unitId,
                                                     appOpenAd.getResponseInfo());
    }
    return cachedMediationInfo;
  }

  @Override
  public String getResponseInfo() {
    if (appOpenAd == null) {
      return null;
    }
    if (TextUtils.isEmpty(cachedResponseInfo)) {
      cachedResponseInfo = AdInfoHelper.getInstance().describeResponse(
          appOpenAd.getResponseInfo());
    }
    return cachedResponseInfo;
  }

  @Override
  public String getAdapterVersion() {
    return AdmobManager.getInstance().getAdapterVersion();
  }

  @Override
  public void destroy() {
    // Clears both callbacks and detaches them from the ad before dropping it, so the SDK cannot
    // call back into this adapter through that ad afterwards.
    loadCallback = null;
    fullScreenCallback = null;
    if (appOpenAd != null) {
      appOpenAd.setFullScreenContentCallback(null);
      appOpenAd.setOnPaidEventListener(null);
    }
    appOpenAd = null;
  }

  public final void loadAd() {
    // Falls back to the static app context when the manager's context is null; if both are null,
    // the load fails with code 2005.
    Context context = AppManager.getInstance().getContext();
    if (context == null) {
      context = AppManager.getAppContext();
    }

    if (context == null) {
      if (loadListener != null) {
        loadListener.onAdFailed(
            "2005",
            "context is null");
      }
      return;
    }

    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
      @Override
      public void onAdLoaded(@NonNull AppOpenAd ad) {
        // The ad was loaded.
        appOpenAd = ad;
        try {
          // Source name, source id and the loaded report are wrapped together, so any exception
          // there is swallowed and the listener below is still told the ad loaded.
          getAdRecord().setSourceName(
              AdInfoHelper.getInstance().getSourceName(ad.getResponseInfo()));
          getAdRecord().setSourceId(
              AdInfoHelper.getInstance().getSourceId(ad.getResponseInfo()));
          reportLoaded(200, "fill", getResponseInfo(),
                       getMediationInfo());
        } catch (Exception e) {
        }
        // Each paid event is reported with this adapter's record, the ad's response info and its
        // unit id.
        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
          @Override
          public void onPaidEvent(@NonNull AdValue adValue) {
            AdInfoHelper.getInstance()
                .reportPaidEvent(getAdRecord(),
                            appOpenAd.getResponseInfo(), adValue,
                            appOpenAd.getAdUnitId());
          }
        });

        if (loadListener != null) {
          loadListener.onAdLoaded(null);
        }
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A load failure is reported twice: once to the base class, with the numeric code, and
        // once to the listener, with the code turned into a string.
        onLoadFailed(loadAdError.getCode(),
                     loadAdError.getMessage());
        if (loadListener != null) {
          loadListener.onAdFailed(
              "" + loadAdError.getCode(), loadAdError.getMessage());
        }
      }
    };

    // The load uses the application context taken from whichever context was found, not that
    // context itself.
    final Context finalContext = context.getApplicationContext();

    AdRequest.Builder builder = new AdRequest.Builder();

    // The HTTP timeout comes from the shared network config.
    builder.setHttpTimeoutMillis(NetworkConfig.getInstance().getHttpTimeoutMillis());

    // The content URL is set only when present and non-empty; the value is cast to CharSequence
    // and String, so another type throws ClassCastException.
    if (extras != null && extras.containsKey("CONTENT_URL")
        && !TextUtils
                .isEmpty((CharSequence) extras.get("CONTENT_URL"))) {
      builder.setContentUrl(
          (String) extras.get("CONTENT_URL"));
    }

    // The neighboring content URLs are applied only when the extra is a List; its elements are
    // assumed to be Strings.
    if (extras != null
        && extras.containsKey("MULTI_CONTENT_URL")
        && extras.get("MULTI_CONTENT_URL") != null
        && extras.get("MULTI_CONTENT_URL") instanceof List) {
      builder
          .setNeighboringContentUrls((List<String>) extras
                                         .get("MULTI_CONTENT_URL"));
    }
    final AdRequest finalRequest = builder.build();
    // The request is handed to the main thread, and loadOnMainThread posts once more before
    // calling AppOpenAd.load.
    AppManager.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        loadOnMainThread(finalContext, finalRequest);
      }
    });
    // Load-started is reported once the load is scheduled; the SDK load itself completes later
    // through loadCallback.
    onLoadStarted();
  }

  @Override
  public void showAd(Activity context) {

    // Showing needs both a loaded ad and an activity; otherwise the listener gets the error built
    // from code 4003 and nothing is shown.
    if (appOpenAd == null || context == null) {
      if (showListener != null) {
        showListener.onShowFailed(ErrorFactory.fromCode(
            "4003"));
      }
      return;
    }

    fullScreenCallback = new FullScreenContentCallback() {
      @Override
      public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (showListener != null) {
          showListener.onDismissed();
        }
      }

      @Override
      public void onAdFailedToShowFullScreenContent(
          @NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        if (showListener != null) {
          showListener.onShowFailed(
              new NamedValue2(adError
                                                          .getCode()
                               + "",
                                       adError.getMessage()));
        }
      }

      @Override
      public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // show listener after 500ms
        new android.os.Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (showListener != null) {
              showListener.onShown();
            }
          }
        }, 500);
      }

      @Override
      public void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
        if (showListener != null) {
          showListener.onClicked();
        }
      }
    };

    // The callback is attached before show so that no full-screen event is missed.
    appOpenAd.setFullScreenContentCallback(fullScreenCallback);
    appOpenAd.show(context);
  }

  private void loadAppOpenAd(Context context, AdRequest finalRequest) {
    AppOpenAd.load(context, unitId, finalRequest, orientation,
                   loadCallback);
  }

  private void loadOnMainThread(Context context, AdRequest finalRequest) {
    AppManager.getInstance().runOnMainThread(new Runnable() {
      @Override
      public void run() {
        loadAppOpenAd(context, finalRequest);
      }
    });
  }
}
