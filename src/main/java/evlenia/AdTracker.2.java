/*
 * Forwards ad lifecycle callbacks to an optional analytics sink and sends analytics events built
 * from the session's snapshot. onStart stamps the start time before reporting, and onStop stamps
 * the end time, stops tracking and releases the session before notifying the sink and sending the
 * timing event. Sink callbacks other than onError receive the session wrapped through
 * AdContainer2.wrap.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.SystemClock;

@SuppressLint("LongLogTag")
public final class AdTracker implements Lifecycle {
    public static final String TAG = BytesUtils.toText(
            new byte[]{},
            new byte[]{});
    public final AnalyticsSink tracker;
    public final AdSession session;

    public AdTracker(AdSession session, AnalyticsSink tracker) {
        this.tracker = tracker;
        this.session = session;
    }

    @Override
    public void onStart() {
        // The session must be non-null here, because snapshot() is called without a check, unlike
        // in onResume, onRelease and onStop.
        session.snapshot().setStartTime(SystemClock.elapsedRealtime());
        new Analytics.EventBuilder().sendPageError(session.snapshot());
        if (tracker != null) tracker.onStarted(AdContainer2.wrap(session));
    }

    @Override
    public void onVisibilityChanged(boolean hasFocus) {
        // Visibility changes reach only sinks that also implement VisibilitySink. Other sinks get
        // nothing.
        if (tracker != null && tracker instanceof VisibilitySink)
            ((VisibilitySink) tracker).setVisible(AdContainer2.wrap(session), hasFocus);
    }

    @Override
    public void onLoaded() {
        new Analytics.EventBuilder().sendNetworkEvent(session.snapshot());
        if (tracker != null) tracker.onLoaded(AdContainer2.wrap(session));
    }

    @Override
    public void onResume() {
        if (session != null && tracker != null) tracker.onResumed(AdContainer2.wrap(session));
    }

    @Override
    public void onPause() {
        if (tracker != null) tracker.onPaused(AdContainer2.wrap(session));
        new Analytics.EventBuilder().sendTimedEvent(session.snapshot());
    }

    @Override
    public void onRelease() {
        if (session != null && tracker != null) tracker.onReleased(AdContainer2.wrap(session));
    }

    @Override
    public void onStop() {
        if (session != null) {
            // The end time is stamped first, so the timing event sent below carries both the start
            // and end stamps.
            session.snapshot().setEndTime(SystemClock.elapsedRealtime());
            try {
                session.stopTracking();
                session.release();
            } catch (Throwable ignore) {}
            if (tracker != null) tracker.onStopped(AdContainer2.wrap(session));
            new Analytics.EventBuilder().sendTimingEvent(session.snapshot());
        }
    }

    @Override
    public void onError(AdError3 error) {
        if (tracker != null) tracker.onError(error);
    }
}
