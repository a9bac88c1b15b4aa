/*
 * Keeps one process-wide instance that starts the Google Mobile Ads SDK once and reports the
 * outcome to an InitListener. A call to initialize answers at once if start-up is done and refuses
 * if one is running. Otherwise it applies a default request configuration, logs a timing event and
 * posts the SDK start to the main thread. The SDK callback then flips the initializing and
 * initialized flags, reports the start-up duration, sets mute from a cached flag and notifies and
 * clears the stored listener.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AnalyticsModule extends AdNetworkAdapter  {
    public static final String TAG = ByteStrings.decode( new byte[]{

	}, new byte[]{

	});
	public static AnalyticsModule instance;

	public boolean initializing;

	public boolean initialized;

	public InitListener listener;

	public static synchronized AnalyticsModule getInstance() {
		if (instance == null) {
			instance = new AnalyticsModule();
		}
		return instance;
	}

	private void onInitialized(final long startTs, final InitializationStatus initializationStatus)
	{
		initializing = false;
		initialized = true;

		// Example: with stopTime 1000 ms and the callback at 1450 ms, elapsed is 450; if the app
		// elapsed time is 2000, the last figure reported is 2450.
		final long elapsed = SystemClock.elapsedRealtime() - startTs;

		ReportScheduler.getInstance().flushEvent(BrowserApp.getInstance().getSessionId(), ByteStrings.decode( new byte[]{

		}, new byte[]{

		}), elapsed, elapsed + BrowserApp.getInstance().getElapsedTime());

		MobileAds.setAppMuted(ConfigCache.getInstance().isFlagOn());
		if (listener != null) {
			listener.onSuccess();
			listener = null;
		}
	}

	@Override
	public void initialize(Context context, InitListener listener)
	{
		// A null listener keeps the one stored earlier, while a non-null one replaces it, so only
		// the latest caller hears the eventual outcome.
		if (listener != null) {
			this.listener = listener;
		}
		if (initialized) {
			if (this.listener != null) {
				this.listener.onSuccess();
				this.listener = null;
			}
			return;
		}
		// A second start while one is running goes to onInitError, which tells the stored listener
		// of failure but does not clear it.
		if (initializing) {
			onInitError(this.listener);
			return;
		}
		initializing = true;

		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
		startInitialization(context, listener);
	}

	public final void startInitialization(final Context context, InitListener listener)
	{
		BrowserApp.getInstance().initResumeTime(SystemClock.elapsedRealtime());

		final long stopTime = SystemClock.elapsedRealtime();

		ReportScheduler.getInstance().reportDownloadComplete(BrowserApp.getInstance().getSessionId(), ByteStrings.decode( new byte[]{

		}, new byte[]{

		}), BrowserApp.getInstance().getElapsedTime(), stopTime - BrowserApp.getInstance().getResumeTime());

		// stopTime is captured before posting, so the SDK callback measures its duration from this
		// point rather than from when the main thread runs the task.
		BrowserApp.getInstance().postToMain(() -> initializeAds(context, stopTime));
	}

	private void initializeAds(Context context, long stopTime)
	{
		MobileAds.initialize(context, initializationStatus -> onInitialized(stopTime, initializationStatus));
	}

	@Override
	public String getAdapterVersion() {
		return ByteStrings.decode( new byte[]{

		}, new byte[]{

		});
	}

	@Override
	public void onInitError(InitListener listener) {
		if (listener != null) {
			listener.onFailed(ByteStrings.decode( new byte[]{

			}, new byte[]{

			}));
		}
	}

    @Override
	public String getAdapterTag() {
		return ByteStrings.decode( new byte[]{

		}, new byte[]{

		});
	}

	@Override
	public String getNetworkTag() {
		return AdsVersionInfo.getAdsVersion();
	}
}
