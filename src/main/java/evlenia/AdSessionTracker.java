/*
 * Passes lifecycle callbacks of one ad session on to an optional AdEventListener, wrapping the
 * session with AdContainer2.wrap on each call. Each callback also sends an event built from the
 * session's event context. onStart stores the start time on that context and onStop the end time.
 * onShown sets the flag that onStop reads to choose a teardown delay, and teardown detaches and
 * then destroys the session through a callback posted on BrowserApp.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.SystemClock;

@SuppressLint("LongLogTag")
public final class AdSessionTracker implements AdEventListener2 {

    public static final String TAG = BytesUtils.toText(new byte[]{}, new byte[]{});
    public final AdEventListener listener;
    public final ActivityBoundAdapter session;
    /**
     * Set by onShown and not cleared in this class; onStop reads it to choose between the short
     * and the long teardown delay.
     */
    public boolean shown;
    public long startWallTime = 0;
    public long startElapsedTime;

    public AdSessionTracker(final ActivityBoundAdapter session, AdEventListener listener) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void onReady() {
        if (listener != null) listener.onAdReady(AdContainer2.wrap(session));
    }

    /**
     * Runs after an ad was shown; any Throwable from detach or destroy is caught and ignored
     * inside the posted callback.
     */
    private void finishSoon() {
        try {
            session.detach();
            session.destroy();
        } catch (Throwable e) {
            // cleanup failures are ignored
        }
    }

    private void finishLater() {
        try {
            session.detach();
            session.destroy();
        } catch (Throwable e) {
            // cleanup failures are ignored
        }
    }

    /**
     * Unlike the delayed variants, this catches nothing, so an exception from detach or destroy
     * propagates out of the idle callback posted by onError.
     */
    private void finish() {
        session.detach();
        session.destroy();
    }

    @Override
    public void onStart() {
        session.getEventContext().setStartTime(SystemClock.elapsedRealtime());
        new AdEventReporter.EventBuilder().sendPageError(session.getEventContext());
        startWallTime = System.currentTimeMillis();
        startElapsedTime = SystemClock.elapsedRealtime();
        if (listener != null) listener.onAdRefreshed(AdContainer2.wrap(session));
    }

    @Override
    public void onHidden() {
        new AdEventReporter.EventBuilder().sendTimedEvent(session.getEventContext());
        if (listener != null) listener.onAdClicked(AdContainer2.wrap(session));
    }

    @Override
    public void onError(String code, String reason) {
        final NamedValue2 error = new NamedValue2(code, reason);
        if (listener != null) listener.onAdFailed(error, AdContainer2.wrap(session));
        // Teardown is queued until the app is idle, so the listener is told of the failure while
        // the session is still attached.
        BrowserApp.getInstance()
                .postIdle(this::finish);
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
        if (listener != null && listener instanceof AdEventListener) {
            ((AdEventListener) listener).onAdChanged(AdContainer2.wrap(session), hasWindowFocus);
        }
    }

    @Override
    public void onShown() {
        new AdEventReporter.EventBuilder().sendNetworkEvent(session.getEventContext());
        if (listener != null) listener.onAdPresented(AdContainer2.wrap(session));
        shown = true;
    }

    @Override
    public void onStop() {
        session.getEventContext().setEndTime(SystemClock.elapsedRealtime());
        new AdEventReporter.EventBuilder().sendTimingEvent(session.getEventContext());
        if (session != null) {
            // Example: onShown followed by onStop tears the session down 500 ms later, while
            // onStop with no earlier onShown waits 5000 ms. In both cases the listener hears
            // onAdClosed at once, before teardown runs.
            if (shown) {
                BrowserApp.getInstance()
                        .postDelayed(this::finishSoon, 500);
            } else {
                BrowserApp.getInstance()
                        .postDelayed(this::finishLater, 5000);
            }
            if (listener != null) listener.onAdClosed(AdContainer2.wrap(session));
        }
    }
}
