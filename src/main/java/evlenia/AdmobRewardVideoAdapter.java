/*
 * Wraps the Google Mobile Ads rewarded-ad API behind the adapter's load and show listeners. load
 * reads the unit id, initializes the platform and throttles repeat requests through a per-unit
 * timestamp map held by AdmobPlatform. requestAd builds the AdRequest and posts loading to the UI
 * thread, and loadAd's callbacks store the ad, reset that timestamp, report the fill and route
 * full-screen events to showListener. isReady needs both a stored ad and the loaded flag, and show
 * clears the flag, so an ad is offered as ready only until it is shown.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;
import java.util.Map;

@SuppressLint("LongLogTag")
public final class AdmobRewardVideoAdapter extends ActivityBoundAdapter {
	public static final String TAG = "Luna.AdmobRewardVideoAdapter";

	/**
	 * Set by onAdLoaded and cleared on load failure and in destroy; null makes isReady,
	 * getAdSourceName and getAdInfo bail out.
	 */
	public RewardedAd rewardedAd;
	public String unitId = "";
	/**
	 * True from a successful load until show is called; paired with rewardedAd in isReady.
	 */
	public boolean adLoaded;
	/**
	 * Holds the ad source name from getAdSourceName, recomputed only while empty.
	 */
	public volatile String cachedResponseInfo;
	public volatile String cachedAdInfo;

	/**
	 * Uses the activity when there is one, otherwise the context passed in, which requestAd
	 * supplies as the application context.
	 */
	private void loadAdPreferringActivity(Activity activity, Context context, final AdRequest request) {
		if (activity != null) {
			loadAd(activity, request);
		} else {
			loadAd(context, request);
		}
	}

	/**
	 * A null context is reported as "2005" and nothing is loaded.
	 */
	public final void loadAd(Context context, final AdRequest request) {
		if (context == null) {
			if (loadListener != null) {
				loadListener.onLoadFailed("2005", "context is null");
			}
			return;
		}
		final Activity activity = context instanceof Activity ? (Activity) context : null;
		// Stamps the request start for this unit; load compares against it to throttle, and both
		// callbacks reset it to 0.
		AdmobPlatform.getInstance().loadTimestamps.put(unitId, System.currentTimeMillis());
		RewardedAd.load(activity != null ? activity : context, unitId, request, new RewardedAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				AdmobPlatform.getInstance().loadTimestamps.put(unitId, 0L);
				// Failure is reported before the listener is told and the ad is dropped.
				reportLoadFailure(loadAdError.getCode(), loadAdError.getMessage());
				if (loadListener != null) {
					loadListener.onLoadFailed(loadAdError.getCode() + "", loadAdError.getMessage());
				}
				rewardedAd = null;
			}

			@Override
			public void onAdLoaded(@NonNull RewardedAd ad) {
				AdmobPlatform.getInstance().loadTimestamps.put(unitId, 0L);
				adLoaded = true;
				rewardedAd = ad;
				// Metadata and fill-report errors are swallowed, so the listeners below are still
				// attached and onLoaded still fires.
				try {
					getAdMetadata().setResponseId(AdmobResponseHelper.getInstance().getResponseId(ad.getResponseInfo()));
					getAdMetadata().setAdapterName(AdmobResponseHelper.getInstance().getAdapterName(ad.getResponseInfo()));
					reportLoadStatus(200, "fill", getAdSourceName(), getAdInfo());
				} catch (Exception e) {
					// Do nothing
				}
				rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
					@Override
					public void onPaidEvent(@NonNull AdValue adValue) {
						// Each paid event forwards the value, response info and unit id to the
						// helper with this adapter's metadata.
						AdmobResponseHelper.getInstance().reportPaidEvent(getAdMetadata(), rewardedAd.getResponseInfo(), adValue, rewardedAd.getAdUnitId());
					}
				});
				rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdClicked() {
						super.onAdClicked();
						if (showListener != null) {
							showListener.onClicked();
						}
					}

					@Override
					public void onAdDismissedFullScreenContent() {
						if (showListener != null) {
							showListener.onClosed();
						}
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						if (showListener != null) {
							showListener.onShowFailed(String.valueOf(adError.getCode()), adError.getMessage());
						}
					}

					@Override
					public void onAdImpression() {
						// Do nothing.
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// onShown reaches the listener 500 ms after the ad appears, through a
						// Handler on the calling thread's looper.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (showListener != null) {
									showListener.onShown();
								}
							}
						}, 500);
					}
				});
				if (loadListener != null) {
					loadListener.onLoaded(null);
				}
			}
		});
	}

	/**
	 * Prefers the current activity and falls back to the application context; "2005" if both are
	 * null.
	 */
	public final void requestAd() {
		Activity activity = BrowserApp.getInstance().getActivity();
		Context context = activity == null ? BrowserApp.getContext() : activity;
		if (context == null) {
			if (loadListener != null) {
				loadListener.onLoadFailed("2005", "context is null");
			}
			return;
		}
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.setHttpTimeoutMillis(NetworkConfig.getInstance().getHttpTimeoutMillis());

		// The content URL is set only for a non-empty value under CONTENT_URL.
		if (this.extras != null && this.extras.containsKey("CONTENT_URL") && !TextUtils.isEmpty(((CharSequence) this.extras.get("CONTENT_URL")))) {
			builder.setContentUrl((String) this.extras.get("CONTENT_URL"));
		}

		// Neighboring URLs are set only when the value is a List; its elements are used as strings
		// unchecked.
		if (this.extras != null && this.extras.containsKey("MULTI_CONTENT_URL") && this.extras.get("MULTI_CONTENT_URL") != null && this.extras.get("MULTI_CONTENT_URL") instanceof List) {
			builder.setNeighboringContentUrls((List<String>) this.extras.get("MULTI_CONTENT_URL"));
		}

		final AdRequest request = builder.build();
		try {
			final Activity finalActivity = activity;
			final Context finalContext = context.getApplicationContext();
			// Loading runs on the UI thread; onLoadRequested is called right after posting, before
			// the load starts. Anything thrown while posting is reported as "-9999".
			BrowserApp.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadAdPreferringActivity(finalActivity, finalContext, request);
				}
			});
			onLoadRequested();
		} catch (Throwable e) {
			if (loadListener != null) {
				loadListener.onLoadFailed("-9999", e.getMessage());
			}
		}
	}

	@Override
	public boolean isReady() {
		return rewardedAd != null && this.adLoaded;
	}

	@Override
	public void show(Activity activity) {
		// Cleared first, so isReady stays false after any show attempt, even a failed one.
		adLoaded = false;
		if (rewardedAd != null && activity != null) {
			rewardedAd.show(activity, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
					AdmobRewardVideoAdapter.this.onUserEarnedReward(rewardItem);
				}
			});
		} else {
			if (showListener != null) {
				// "4002" when there is no ad or no activity to show it in.
				showListener.onShowFailed("4002", ErrorFactory.fromCode("4002").getMessage());
			}
		}
	}

	@Override
	public String getAdSourceName() {
		if (rewardedAd == null) {
			return null;
		}
		if (TextUtils.isEmpty(cachedResponseInfo)) {
			cachedResponseInfo = AdmobResponseHelper.getInstance().getAdSourceName(this.rewardedAd.getResponseInfo());
		}
		return cachedResponseInfo;
	}

	/**
	 * Only signals the reward; the RewardItem's amount and type are not passed on.
	 */
	private void onUserEarnedReward(RewardItem reward) {
		if (showListener != null) {
			showListener.onRewarded();
		}
	}

	@Override
	public void load(Map<String, Object> map) {
		// A missing or empty "unit_id" fails with "3003" before any SDK work.
		unitId = (String) map.get("unit_id");
		if (TextUtils.isEmpty(unitId)) {
			if (loadListener != null) {
				loadListener.onLoadFailed("3003", "unitId is empty.");
			}
			return;
		}
		AdmobPlatform.getInstance().initialize();
		// A request for this unit made too recently is skipped or deferred until the interval has passed.
		if (AdmobPlatform.getInstance().loadTimestamps.get(unitId) != null) {
			// Example: with a 30000 ms minimum and a stamp 10000 ms old, elapsed is 10000, so the
			// request is deferred 20000 ms. A stamp of 0 gives a huge elapsed and no throttling,
			// and a stamp ahead of the clock gives elapsed ≤ 0, which also skips it.
			long elapsed = System.currentTimeMillis() - AdmobPlatform.getInstance().loadTimestamps.get(unitId);
			if (elapsed > 0 && elapsed < AdConfig4.getInstance().getMinLoadIntervalMillis()) {
				// With delayed loading disabled, a throttled request is dropped with no listener
				// call.
				if (AdConfig4.getInstance().isDelayedLoadEnabled()) {
					BrowserApp.getInstance().postDelayed(new Runnable() {
						@Override
						public void run() {
							requestAd();
						}
					}, AdConfig4.getInstance().getMinLoadIntervalMillis() - elapsed);
				}
				return;
			}
		}
		requestAd();
	}

	@Override
	public void destroy() {
		// Detaching the callbacks stops later ad events from reaching showListener.
		if (rewardedAd != null) {
			rewardedAd.setFullScreenContentCallback(null);
			rewardedAd.setOnPaidEventListener(null);
		}
		rewardedAd = null;
	}

	@Override
	public String getAdInfo() {
		if (rewardedAd == null) {
			return null;
		}
		if (TextUtils.isEmpty(cachedAdInfo)) {
			// Built once from the unit id and response info, then reused while non-empty.
			cachedAdInfo = AdmobResponseHelper.getInstance().buildAdInfo(unitId, rewardedAd.getResponseInfo());
		}
		return cachedAdInfo;
	}

	@Override
	public String getUnitId() {
		return unitId;
	}

	@Override
	public String getNetworkName() {
		return AdmobPlatform.getInstance().getNetworkName();
	}

	@Override
	public String getSdkVersion() {
		return AdmobPlatform.getInstance().getSdkVersion();
	}
}
