/*
 * Adapts an AdLoader, built for the placement id passed to the constructor, to the AdProvider
 * interface. load, loadWith and show all hand the same eventListener to the loader. That listener
 * updates the loader directly on the calling thread, then posts each event to the main thread,
 * where it reaches whichever adListener or rewardListener is current when the post runs. doShow
 * first checks for an application context and an activity, and reports any failure synchronously
 * to both adListener and the loader.
 */
package evlenia;

import android.app.Activity;

/**
 * AdProvider 实现。
 * <p>
 * 内部持有 AdLoader，负责：
 * - 透传 setUserData 到 AdLoader
 * - 在主线程把 AdEventListener 的事件通知给上层 AdListener / RewardListener
 * - load()/loadWith() 交给 AdLoader 加载，show() 交给 AdLoader 展示
 */
public final class RemoteAdProvider implements AdProvider {
    public static final String placementId = BytesUtils.toText(new byte[]{}, new byte[]{});
    public final AdLoader loader;

    /**
     * 广告生命周期事件监听器
     */
    public final AdEventListener eventListener = new AdEventListener() {
        private void notifyAdOpened(AdContainer ad) {
            if (adListener != null) {
                adListener.onAdOpened(ad);
            }
        }

        // Load success goes only to rewardListener; adListener gets no load event from this
        // listener.
        private void notifyAdLoaded() {
            if (rewardListener != null) {
                rewardListener.onAdLoaded();
            }
        }

        private void notifyAdError(NamedValue2 error) {
            if (adListener != null) {
                adListener.onAdError(error);
            }
        }

        // Reward events reach adListener only when it also implements RewardedAdListener;
        // otherwise they are dropped.
        private void notifyAdRewarded(AdContainer ad, boolean pag) {
            if (adListener != null && adListener instanceof RewardedAdListener) {
                ((RewardedAdListener) adListener).onAdRewarded(ad, pag);
            }
        }

        private void notifyAdClicked(AdContainer ad) {
            if (adListener != null) {
                adListener.onAdClicked(ad);
            }
        }

        private void notifyRewardError(NamedValue2 error) {
            if (rewardListener != null) {
                rewardListener.onRewardError(error);
            }
        }

        private void notifyAdLeftApplication(AdContainer ad) {
            if (adListener != null) {
                adListener.onAdLeftApplication(ad);
            }
        }

        private void notifyAdClosed(AdContainer ad) {
            if (adListener != null) {
                adListener.onAdClosed(ad);
            }
        }

        private void notifyAdImpression(AdContainer ad) {
            if (adListener != null) {
                adListener.onAdImpression(ad);
            }
        }

        @Override
        public void onAdLoaded() {
            // The loader is marked at once on the calling thread; only the listener notification
            // waits for the main thread.
            loader.markLoaded();
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdLoaded());
        }

        @Override
        public void onAdError(NamedValue2 error, AdContainer ad) {
            // The error is posted to the main thread first and reported to the loader right after,
            // on the calling thread; the ad argument is not forwarded.
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdError(error));
            loader.reportError(error);
        }

        @Override
        public void onAdRewarded(AdContainer ad, boolean pag) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdRewarded(ad, pag));
        }

        @Override
        public void onAdImpression(AdContainer ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdImpression(ad));
        }

        @Override
        public void onAdClosed(AdContainer ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdClosed(ad));
        }
        @Override
        public void onAdOpened(AdContainer ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdOpened(ad));
        }
        @Override
        public void onAdClicked(AdContainer ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdClicked(ad));
        }
        @Override
        public void onAdLeftApplication(AdContainer ad) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyAdLeftApplication(ad));
        }

        @Override
        public void onRewardError(NamedValue2 error) {
            BrowserApp.getInstance().runOnMainThread(() -> notifyRewardError(error));
        }
    };
    /**
     * Read when each posted notification runs, so a listener replaced after load still receives
     * later events.
     */
    public volatile AdListener adListener;
    public volatile RewardListener rewardListener;

    public RemoteAdProvider(String placementId) {
        this.loader = new AdLoader(placementId);
    }

    @Override
    public String getPlacementType() {
        return BytesUtils.toText(new byte[]{}, new byte[]{});
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void setUserData(String userData) {
        if (loader != null) {
            loader.setUserData(userData);
        }
    }

    /**
     * Returns false without asking the loader when there is no application context.
     */
    public boolean isReady() {
        if (BrowserApp.getContext() == null) {
            return false;
        }
        return loader.isReady();
    }

    @Override
    public void load() {
        loader.loadAd(eventListener);
    }

    @Override
    public void loadWith(RequestConfig config) {
        // config must be an AdRequest at run time, or the cast throws ClassCastException.
        loader.loadAd((AdRequest) config, eventListener);
    }

    @Override
    public void show(final Activity activity) {
        doShow(activity);
    }

    public final void doShow(Activity activity) {
        // --- 前置检查 ---
        if (BrowserApp.getContext() == null) {
            NamedValue2 error = ErrorFactory.create(
                    BytesUtils.toText(new byte[]{}, new byte[]{}),
                    BytesUtils.toText(new byte[]{}, new byte[]{}),
                    BytesUtils.toText(new byte[]{}, new byte[]{})
            );
            // Unlike eventListener events, precondition errors are delivered on the calling thread
            // and are not posted to the main thread.
            if (adListener != null) {
                adListener.onAdError(error);
            }
            loader.reportError(ErrorFactory.createSimple(BytesUtils.toText(new byte[]{}, new byte[]{})));
            return;
        }
        // A null activity falls back to the one BrowserApp reports; showing fails only if that is
        // also null.
        Activity targetActivity = activity;
        if (targetActivity == null) {
            targetActivity = BrowserApp.getInstance().getActivity();
        }
        if (targetActivity == null) {
            NamedValue2 error = ErrorFactory.create(
                    BytesUtils.toText(new byte[]{}, new byte[]{}),
                    "",
                    BytesUtils.toText(new byte[]{}, new byte[]{})
            );
            if (adListener != null) {
                adListener.onAdError(error);
            }
            loader.reportError(ErrorFactory.createSimple(BytesUtils.toText(new byte[]{}, new byte[]{})));
            return;
        }

        // --- 交给 loader 处理 ---
        loader.show(targetActivity, eventListener);
    }

    @Override
    public AdInfo getAdInfo() {
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }
}
