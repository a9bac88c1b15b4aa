/*
 * Loads one ad placement and tracks its progress in the volatile loading and loaded flags.
 * loadWithOptions first takes a prefetched entry from PrefetchManager2 and answers at once through
 * onResponse. Otherwise it may post timeoutTask on BrowserApp and runs the subclass's doLoad on a
 * background executor. The subclass reports back through onResponse or onFailure. While a load is
 * running, these cancel the timeout, settle the flags through setState, stamp and report to
 * config, and tell the listener.
 */
package evlenia;

import android.os.SystemClock;

public abstract class AdLoader implements AdLoadable {
    public final static String TAG = StringCodec2.decoder.decode(new byte[0], new byte[]{-108, 116});
    public final String placementId;
    public final AdConfig3 config;
    public volatile boolean loading;
    public BaseListener listener;
    public volatile boolean loaded;
    public volatile AdRequest2 request;
    /**
     * Posted by scheduleTimeout; it does nothing once loading is false, so a result that arrives
     * first disarms it even if removeCallbacks has not run yet.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (loading) {
                byte[] arg0 = {};
                NamedValue2 err = ErrorFactory.create(
                        StringCodec2.decoder.decode(arg0, new byte[]{}),
                        "",
                        StringCodec2.decoder.decode(new byte[]{}, new byte[]{})
                );
                onFailure(err);
            }
        }
    };

    public AdLoader(String placementId) {
        this.placementId = placementId;
        this.config = new AdConfig3(placementId, getName());
    }

    public void onResponse(AdResponse response) {
        // A response after the load ended, for example after the timeout fired, still marks the ad
        // as loaded but does not call the listener.
        if (!loading) {
            loaded = true;
            return;
        }
        BrowserApp.getInstance().removeCallbacks(timeoutTask);
        setState(true);
        config.setTimestamp(response.getTimestamp());
        byte[] argb = {};
        String msg =
                StringCodec2.decoder.decode(argb, new byte[]{-7, -4});
        config.respond(200, msg);
        if (listener != null) {
            listener.onLoaded(placementId);
        }
    }

    public void onFailure(final NamedValue2 err) {
        String status =
                StringCodec2.decoder.decode(new byte[]{}, new byte[]{});

        // This requeue check comes before the loading guard, so it runs even for failures that
        // arrive after the load has ended.
        if (status.equals(err.getValue()) &&
                request != null &&
                StringCodec2.decoder.decode(new byte[]{}, new byte[]{})
                        .equals(request.getRequestId())) {
            PrefetchManager2.getInstance().addPendingTask(this);
        }
        if (!loading) {
            return;
        }
        BrowserApp.getInstance().removeCallbacks(timeoutTask);
        setState(false);
        // A failure carries no response timestamp, so the current uptime clock is recorded
        // instead.
        config.setTimestamp(SystemClock.elapsedRealtime());
        if (listener != null) {
            LoadError adFailure = new LoadError(-1, err.getValue());
            listener.onFailed(placementId, adFailure);
        }
        config.respond(-1, err.getValue());
    }

    @Override
    public void load() {
    }

    public void loadWithOptions(AdRequest2 options) {
        loading = true;
        request = options;
        // With a prefetched entry no timeout is scheduled and onResponse runs synchronously on the
        // calling thread.
        CachedAd cachedAd = PrefetchManager2.getInstance().takeEntry(placementId, false);
        if (cachedAd != null) {
            onResponse(cachedAd.getResponse());
        } else {
            scheduleTimeout(request);
            // onTimeout runs doLoad on the executor thread, reading the request field when it runs
            // rather than when the task was submitted.
            ExecutorHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    onTimeout();
                }
            });
        }
    }

    private void onTimeout() {
        doLoad(request);
    }


    public abstract void doLoad(AdRequest2 options);

    public void scheduleTimeout(AdRequest2 options) {
        // Null options, or a request id that differs from the decoded constant, return without
        // posting any timeout.
        if (options == null || !StringCodec2.decoder.decode(new byte[]{}, new byte[]{-34, 86})
                .equals(options.getRequestId())) {
            return;
        }
        // A timeout of 0 on the request means the app-wide default is used
        long millis = options.getTimeout() == 0 ?
                BrowserApp.getInstance().getNetworkId()
                : options.getTimeout();
        BrowserApp.getInstance().postDelayed(timeoutTask, millis);
    }

    public final void setState(boolean isLoaded) {
        loading = false;
        loaded = isLoaded;
    }

    public void clearListener() {
        listener = null;
    }

    @Override
    public void reset() {
        // loaded is left unchanged; a timeoutTask that is still posted becomes a no-op because
        // loading is now false.
        loading = false;
        listener = null;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setListener(BaseListener listener) {
        this.listener = listener;
    }

}
