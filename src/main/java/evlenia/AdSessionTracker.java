package evlenia;

import android.annotation.SuppressLint;
import android.os.SystemClock;

@SuppressLint("LongLogTag")
public final class AdSessionTracker implements AdSessionCallback {

    public static final String TAG = BytesUtils.toText(new byte[]{}, new byte[]{});
    public final AdEventListener listener;
    public final ActivityBoundAdapter session;
    public boolean shown;
    public long startWallTime = 0;
    public long startElapsedTime;

    public AdSessionTracker(final ActivityBoundAdapter session, AdEventListener listener) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void onReady() {
        if (listener != null) listener.onReady(AdContainer2.create(session));
    }

    private void finishSoon() {
        try {
            session.stopTracking();
            session.flush();
        } catch (Throwable e) {
            // cleanup failures are ignored
        }
    }

    private void finishLater() {
        try {
            session.stopTracking();
            session.flush();
        } catch (Throwable e) {
            // cleanup failures are ignored
        }
    }

    private void finish() {
        session.stopTracking();
        session.flush();
    }

    @Override
    public void onStart() {
        session.getEventContext().setStartTime(SystemClock.elapsedRealtime());
        new AdEventReporter.EventBuilder().sendPageError(session.getEventContext());
        startWallTime = System.currentTimeMillis();
        startElapsedTime = SystemClock.elapsedRealtime();
        if (listener != null) listener.onStart(AdContainer2.create(session));
    }

    @Override
    public void onHidden() {
        new AdEventReporter.EventBuilder().sendTimedEvent(session.getEventContext());
        if (listener != null) listener.onHidden(AdContainer2.create(session));
    }

    @Override
    public void onError(String code, String reason) {
        final NamedValue2 error = new NamedValue2(code, reason);
        if (listener != null) listener.onError(error, AdContainer2.create(session));
        AppManager.getInstance()
                .postIdleTask(this::finish);
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
        if (listener != null && listener instanceof ExtendedAdEventListener) {
            ((ExtendedAdEventListener) listener).onChanged(AdContainer2.create(session), hasWindowFocus);
        }
    }

    @Override
    public void onShown() {
        new AdEventReporter.EventBuilder().sendNetworkEvent(session.getEventContext());
        if (listener != null) listener.onShown(AdContainer2.create(session));
        shown = true;
    }

    @Override
    public void onStop() {
        session.getEventContext().setEndTime(SystemClock.elapsedRealtime());
        new AdEventReporter.EventBuilder().sendTimingEvent(session.getEventContext());
        if (session != null) {
            if (shown) {
                AppManager.getInstance()
                        .postDelayed(this::finishSoon, 500);
            } else {
                AppManager.getInstance()
                        .postDelayed(this::finishLater, 5000);
            }
            if (listener != null) listener.onStop(AdContainer2.create(session));
        }
    }
}
