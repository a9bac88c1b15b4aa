/*
 * Runs one-time startup of the ad mediation layer and tracks its progress in two static flags,
 * initializing and ready. initIfNeeded or initialize claims the work under the lock. doInit then
 * registers an AdInfo entry, records timing and posts requestInit to the main thread.
 * requestInit's listener clears initializing, sets ready on success and reports the outcome to the
 * caller's InitListener. A caller arriving while a run is in flight gets an error instead of
 * waiting.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;

public final class CeresInitManager extends AdNetworkAdapter {
    public static final String logTag = "Luna.CeresInitManager";
    public static CeresInitManager instance;
    public final Object lock = new Object();

    /**
     * Static and volatile so every thread sees the latest state; initialize's locked block sets
     * initializing to true, and the mediation listener clears it through setInitializing.
     */
    public static volatile boolean initializing = false, ready = false;

    public static synchronized CeresInitManager getInstance() {
        if (instance == null) {
            instance = new CeresInitManager();
        }
        return instance;
    }

    @Override
    public String getNetworkTag() {
        return MediationManager.getInstance().getProviderName();
    }

    @Override
    public String getAdapterVersion() {
        return "com.google.android.gms.ads.MobileAds";
    }

    @Override
    public String getAdapterTag() {
        return "Ceres";
    }

    public void initIfNeeded() {
        // Unlocked fast path; initialize repeats both checks under the lock, so a second racing
        // caller is turned away there.
        if (!initializing && !ready) {
            initialize(BrowserApp.getContext(), null);
        }
    }

    @Override
    public void initialize(Context context, InitListener listener) {
        // Already ready: report success at once; another init running: report an error.
        synchronized (lock) {
            if (ready) {
                if (null != listener) {
                    listener.onSuccess();
                }
                return;
            }
            if (initializing) {
                onInitError(listener);
                return;
            }
            initializing = true;
        }
        doInit(context, listener);
    }

    public final void doInit(Context context, InitListener listener) {
        AdInfo.AdInfoBuilder builder = new AdInfo.AdInfoBuilder()
                .setProvider(new AdInfo.NameProvider() {
                    @Override
                    public String getName() {
                        return AdConfig4.getInstance().getIdentifier();
                    }
                }).setDescription(ConfigCache.getInstance().getRawValue())
                .setClickable(false);
        // The remote config, when present, overrides the defaults set above, including clickable,
        // which starts as false.
        if (MediationController.getConfig() != null) {
            AdInfo adInfo = MediationController.getConfig();
            builder.setEnabled(adInfo.isEnabled())
                    .setTitle(adInfo.getTitle())
                    .setSubtitle(adInfo.getImageUrl())
                    .setVisible(adInfo.isVisible())
                    .setClickable(adInfo.isClickable())
                    .setLabel(adInfo.getLabel())
                    .setModel(adInfo.getModel());
        }
        MediationManager.getInstance().addAd(builder.build());
        BrowserApp.getInstance().initResumeTime(SystemClock.elapsedRealtime());
        final long startTime = SystemClock.elapsedRealtime();
        ReportScheduler.getInstance().reportDownloadComplete(BrowserApp.getInstance().getSessionId(), getAdapterTag(), BrowserApp.getInstance().getElapsedTime(), startTime - BrowserApp.getInstance().getResumeTime());
        // The mediation call runs on the main thread; startTime is captured here, so the measured
        // cost includes the wait in the main queue.
        BrowserApp.getInstance().postToMain(() -> requestInit(startTime, listener));
    }

    private void requestInit(long startTime, InitListener listener) {
        // Prefers the current activity and falls back to the application context when none is
        // available.
        Context ctx = BrowserApp.getInstance().getActivity();
        if (null == ctx) {
            ctx = BrowserApp.getContext();
        }
        MediationManager.getInstance().initialize(ctx, new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
                setInitializing(false);
                final long endTime = SystemClock.elapsedRealtime();
                // For example, a startTime of 1000 and an endTime of 1350 give a costTime of 350
                // ms.
                long costTime = endTime - startTime;
                ReportScheduler.getInstance().flushEvent(BrowserApp.getInstance().getSessionId(), getAdapterTag(), costTime, BrowserApp.getInstance().getElapsedTime() + costTime);
                // ready is set before the listener runs, so a listener that calls initialize again
                // gets success at once instead of an error.
                ready = true;
                if (null != listener) {
                    listener.onSuccess();
                }
                BrowserApp.getInstance().notifyLoadFinished();
            }

            @Override
            public void onFailure(String error) {
                setInitializing(false);
                // Clearing ready lets a later initIfNeeded or initialize call start a fresh
                // attempt.
                ready = false;
                final long endTime = SystemClock.elapsedRealtime();
                long costTime = endTime - startTime;
                // In failure reports, -1 takes the place of the total elapsed time.
                ReportScheduler.getInstance().flushEvent(BrowserApp.getInstance().getSessionId(), getAdapterTag(), costTime, -1);
                if (null != listener) {
                    listener.onFailed(error);
                }
            }
        }, BrowserApp.getInstance().getKeyList());
    }

    public static boolean setInitializing(boolean isInit) {
        initializing = isInit;
        return isInit;
    }

    @Override
    public void onInitError(InitListener listener) {
        if (null != listener) {
            listener.onFailed("init error");
        }
    }
}
