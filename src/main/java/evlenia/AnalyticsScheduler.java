/*
 * Throttles and assembles analytics report payloads on a background thread of its own.
 * scheduleReport queues one delayed message and replaces any that is still pending. When that
 * message runs, the handler goes on only if analytics is enabled, the stored mode is 0 and the
 * device is online. It then checks two stored counters and the last report time to decide whether
 * a report is due. A due report fills the message bundle with fixed, device and provider fields,
 * puts the current time into a preferences editor, and hands both to LaunchCounterUpdater on
 * Executors2.executor while the busy flag is clear.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnalyticsScheduler {
    /**
     * Bound to the looper of the thread started in the constructor, so every report check runs off
     * the main thread, one message at a time.
     */
    public final Handler handler;
    /**
     * Set to true just before an update task is submitted. While it is true, a due report still
     * builds its bundle and editor, but no task is started and both are dropped.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * The only message type handled; scheduleReport removes pending ones of this type, so at most
     * one is queued.
     */
    private static final int MSG_1 = 1;

    public AnalyticsScheduler() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg == null) return;
                // Messages that arrive while analytics is disabled are consumed without any report
                // or preference change.
                if (!Analytics.instance.enabled) return;
                if (MSG_1 == msg.what) {
                    Bundle bundle = msg.getData();
                    // Messages without data, or with a stored mode other than 0, are dropped with
                    // no report.
                    if (bundle != null && AppUtils.getStoredMode() == 0) {
                        Context app = AppEnvironment.getContext();
                        if (NetworkUtils.isOnline(app)) {
                            SharedPreferences preferences = PreferenceStore3.getNamedPrefs();
                            int counter = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            int launchs = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            long lastTime = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            // Time since the last report. With no stored time this equals the
                            // current epoch time, far above every threshold. A stored time ahead
                            // of the clock gives a negative value, which isOutdated treats as due.
                            long diff = System.currentTimeMillis() - lastTime;
                            long installTime = 0;
                            try {
                                // The install time stays 0 if the package lookup throws, which
                                // makes the install age huge so the general rule below applies.
                                PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 16384);
                                installTime = packageInfo.firstInstallTime;
                            } catch (Exception ex) {
                                // install time stays 0 when the package info is unavailable
                            }

                            // the minimum interval since the last report depends on the install age and the stored counters
                            boolean firstUseMode = System.currentTimeMillis() - installTime < 30 * 60 * 1000;
                            boolean timeValid = false;

                            // Within 30 minutes of install the launch count picks the interval:
                            // the first launch reports at once, and later launches wait 5, 15 or
                            // 120 minutes depending on the counter.
                            if (firstUseMode) {
                                if (launchs == 0) {
                                    timeValid = true;
                                } else if (launchs == 1) {
                                    timeValid = isOutdated(diff, 300000L);
                                } else if (launchs == 2) {
                                    // Example: launchs 2 and counter 0 with the last report 10
                                    // minutes ago gives diff 600000, not above 900000, so nothing
                                    // is sent. At 16 minutes it is due.
                                    if (counter == 0) {
                                        timeValid = isOutdated(diff, 900000L);
                                    } else {
                                        timeValid = isOutdated(diff, 300000L);
                                    }
                                } else {
                                    if (counter == 0) {
                                        timeValid = isOutdated(diff, 7200000L);
                                    } else {
                                        timeValid = isOutdated(diff, 300000L);
                                    }
                                }
                            } else {
                                // After the first-use window, a zero counter waits more than 2
                                // hours and a nonzero counter more than 5 minutes.
                                if (counter == 0) {
                                    timeValid = isOutdated(diff, 7200000L);
                                } else {
                                    timeValid = isOutdated(diff, 300000L);
                                }
                            }

                            // When not due, nothing is written and the message is simply consumed;
                            // only a later scheduleReport checks again.
                            if (timeValid) {
                                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // App label, device model and OS fields are added only when the
                                // signature check passes; the other fields are sent either way.
                                if (AppSignatureVerifier.isAppVerified(AppEnvironment.getContext())) {
                                    String label = AppUtils.getAppLabel(AppEnvironment.getContext());
                                    bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
                                    String model = android.os.Build.MODEL;
                                    bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), model);
                                    String os = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), os);
                                }
                                Analytics analytics = Analytics.instance;
                                Bundle extra = new Bundle();
                                // Each provider fills its own bundle, so one that throws is
                                // skipped whole and its partial values never reach the report.
                                // Later providers overwrite the same keys from earlier ones.
                                for (ReportParams.Provider provider : analytics.providers) {
                                    if (provider == null) {
                                        continue;
                                    }
                                    Bundle part = new Bundle(20);
                                    try {
                                        provider.fill(part);
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    extra.putAll(part);
                                }
                                // putAll lets provider values overwrite any same keys set above.
                                bundle.putAll(extra);
                                if (EventLogger.isTrackingEnabled()) {
                                    for (Map.Entry<String, String> entry : ExtraParams.getParams().entrySet()) {
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        // Each extra param is stored as a string under its key
                                        // joined with a fixed suffix.
                                        bundle.putString(key + StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                                    }
                                }
                                SharedPreferences.Editor editor = preferences.edit();
                                long time = System.currentTimeMillis();
                                editor.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
                                // The editor holding the new last report time goes with the
                                // preferences and the counter read at the start to the update
                                // task. Nothing is committed here.
                                PreferenceEditorHolder holder = new PreferenceEditorHolder(AnalyticsScheduler.this, editor, preferences, counter);
                                if (!busy.get()) {
                                    busy.set(true);
                                    Executors2.executor.execute(new LaunchCounterUpdater(AnalyticsScheduler.this, bundle, holder));
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * True for a non-positive elapsed time or one strictly above the delay: with delay 300000,
     * 300000 gives false and 300001 gives true.
     */
    public final boolean isOutdated(long time, long delay) {
        return time <= 0 || time > delay;
    }

    /**
     * Debounces requests: each call cancels a queued report and posts a new one 5 seconds later,
     * so a burst of calls yields one check 5 s after the last call. The empty bundle becomes the
     * report payload.
     */
    public final void scheduleReport() {
        handler.removeMessages(MSG_1);
        Message message = handler.obtainMessage();
        message.what = MSG_1;
        Bundle bundle = new Bundle();
        message.setData(bundle);
        handler.sendMessageDelayed(message, 5000L);
    }

    public interface Listener {

    }

    /**
     * Each call makes a new scheduler with its own running thread.
     */
    public static AnalyticsScheduler create() {
        return new AnalyticsScheduler();
    }
}
