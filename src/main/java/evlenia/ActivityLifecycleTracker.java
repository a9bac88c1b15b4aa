/*
 * Tracks which activities are in the foreground through the Android lifecycle callbacks and logs
 * session-start and stop events. The started counter marks when the app goes to the background
 * (the count drops to 0) and comes back (the count leaves 0). A session start is sent on the first
 * start, when the stored version code differs from the current one, or after more than 30 s in the
 * background while no session is marked as reported. A second, similar track covers activities
 * outside the excluded set while excludedEnabled is set. Each start stores a timestamp string per
 * activity, which becomes the session id and is used to find the event tracker again when that
 * activity stops.
 */
package evlenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds canonical class names; guarded by the class lock, both in addExcludedActivities and in
     * the lookup in onActivityStarted.
     */
    public static HashSet<String> excludedActivities;
    public static boolean excludedEnabled;
    public static boolean excludedFirstStart;
    public static boolean excludedReported;
    public static boolean firstStart;
    public static boolean sessionReported;
    /**
     * Maps each started activity to the millisecond timestamp string of its start; the entry is
     * removed when that activity stops.
     */
    public HashMap<Activity, String> activityStartTimes;
    /**
     * Wall-clock time of the last moment the started count reached 0; stays 0 until the first time
     * everything stops.
     */
    public long lastStopTime;
    public final AtomicInteger startedCount;

    static {
        HashSet<String> hashSet = new HashSet<>(10);
        excludedActivities = hashSet;
        excludedEnabled = false;
        firstStart = true;
        excludedFirstStart = true;
        sessionReported = false;
        excludedReported = false;
    }

    public ActivityLifecycleTracker() {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.startedCount = atomicInteger;
        this.activityStartTimes = new HashMap<>(20);
    }

    public static synchronized void addExcludedActivities(Class<? extends Activity>... activityClasses) {
        for (Class<? extends Activity> cls : activityClasses) {
            // A class with no canonical name adds null, which a HashSet accepts; duplicate names
            // leave the set unchanged.
            excludedActivities.add(cls.getCanonicalName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean sessionExpired;
        // Coming back from the background with count 0 cancels message 7, which onActivityStopped
        // posts 30 s after the last stop, so a return within 30 s keeps it from running.
        if (this.startedCount.get() == 0) {
            Analytics.instance.timer.handler.removeMessages(7);
        }
        boolean notExcluded;
        if (firstStart) {
            sendStart(activity.getClass().getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            firstStart = false;
            sessionReported = true;
        } else {
            // A new session starts when the app version changed or the app stayed in background for over 30 s.
            boolean versionChanged = false;
            long versionCode = 0L;
            // If the version code cannot be read, the branch below treats it as unchanged.
            boolean versionKnown = true;
            try {
                versionCode = AppEnvironment.getVersionCode();
            } catch (Exception ignored) {
                versionKnown = false;
            }
            if (versionKnown) {
                // The stored default is 0, so a nonzero version with nothing stored counts as a
                // change and is then saved.
                long storedVersion = PreferenceStore3.getLongPref(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                if (versionCode != storedVersion) {
                    PreferenceStore3.putLongPref(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
                }
                versionChanged = versionCode != storedVersion;
            }
            if (versionChanged) {
                sendStart(activity.getClass().getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                sessionReported = true;
            } else {
                // The background-time check applies only while sessionReported is false; nothing
                // in this class sets it back to false.
                if (sessionReported) {
                    sessionExpired = false;
                } else {
                    long currentTimeMillis = System.currentTimeMillis() - this.lastStopTime;
                    // A negative gap means the clock went backwards and is treated as expired,
                    // like a gap of 30001 ms.
                    sessionExpired = currentTimeMillis > 30000 || currentTimeMillis < 0;
                }
                if (sessionExpired) {
                    sendStart(activity.getClass().getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sessionReported = true;
                }
            }
        }
        if (excludedEnabled) {
            synchronized (ActivityLifecycleTracker.class) {
                // Read under the same lock that addExcludedActivities uses for writing.
                notExcluded = !excludedActivities.contains(activity.getClass().getCanonicalName());
            }
            if (notExcluded) {
                if (excludedFirstStart) {
                    sendExcludedStart(activity.getClass().getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    excludedFirstStart = false;
                    excludedReported = true;
                } else {
                    boolean versionChanged = false;
                    long versionCode2 = 0L;
                    boolean versionKnown2 = true;
                    try {
                        versionCode2 = AppEnvironment.getVersionCode();
                    } catch (Exception ignored) {
                        versionKnown2 = false;
                    }
                    if (versionKnown2) {
                        long storedVersion2 = PreferenceStore3.getLongPref(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                        if (versionCode2 != storedVersion2) {
                            PreferenceStore3.putLongPref(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode2);
                        }
                        versionChanged = versionCode2 != storedVersion2;
                    }
                    if (versionChanged) {
                        sendExcludedStart(activity.getClass().getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        excludedReported = true;
                    } else if (!excludedReported) {
                        long currentTimeMillis2 = System.currentTimeMillis() - this.lastStopTime;
                        if (currentTimeMillis2 > 30000 || currentTimeMillis2 < 0) {
                            sendExcludedStart(activity.getClass().getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            excludedReported = true;
                        }
                    }
                }
            }
        }
        // Checked before the increment, so the flags are set only on the move from 0 to 1 started
        // activities.
        if (this.startedCount.get() == 0) {
            Analytics.instance.setFlags(2097152);
        }
        this.startedCount.incrementAndGet();
        String str = "" + System.currentTimeMillis();
        this.activityStartTimes.put(activity, str);
        // The timestamp string doubles as the session id; sendStopEvent later passes the same
        // string to getEventTracker.
        EventLogger4.getClient().getTracker().setSessionId(str);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Returns null when no start was recorded for this activity; sendStopEvent still runs with
        // that null.
        String str = this.activityStartTimes.remove(activity);
        if (this.startedCount.decrementAndGet() == 0) {
            long currentTimeMillis = System.currentTimeMillis() - this.lastStopTime;
            // Compares against the previous stop time before it is overwritten, so the flush is
            // asked for only after more than 60 s since the last full stop, or when the clock went
            // backwards.
            if (currentTimeMillis < 0 || currentTimeMillis > 60000) {
                Analytics.instance.timer.scheduleFlushIfStale();
            }
            this.lastStopTime = System.currentTimeMillis();
            Analytics manager = Analytics.instance;
            BrowsingTimer browsingTimer = manager.timer;
            // Drops any pending message 7 first, so only one delayed message is queued and the 30
            // s count restarts from this stop.
            browsingTimer.handler.removeMessages(7);
            Message obtainMessage = browsingTimer.handler.obtainMessage();
            obtainMessage.what = 7;
            browsingTimer.handler.sendMessageDelayed(obtainMessage, 30000);
            manager.hub.onAppBackground();
            manager.setFlags(2048);
            sendStopEvent(activity, str);
            return;
        }
        sendStopEvent(activity, str);
    }

    public final void sendStopEvent(Activity activity, String str) {
        String canonicalName = activity.getClass().getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), canonicalName);
        EventTracker eventTracker = EventLogger4.getClient().getTracker().getEventTracker(str);
        Context context = AppEnvironment.getContext();
        // The setting, 100 by default, is clamped to 0..100 before sampling: 150 becomes 100 and
        // -5 becomes 0.
        int i = Browser.getIntSetting(StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        if (i < 0) {
            i = 0;
        }
        if (EventSampling.isSampled(context, i > 100 ? 100 : i)) {
            long j = eventTracker.sendSync(bundle).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The second log happens only when the long read from the synchronous send's result
            // lies between 300 and 21600000 inclusive; 299 returns early.
            if (j < 300 || j > 21600000) {
                return;
            }
            eventTracker.log(84040821, bundle);
        }
    }

    public final void sendExcludedStart(String str, String str2) {
        // When tracking is disabled nothing is logged, and the flags in onActivityStarted are
        // updated anyway.
        if (EventLogger.isTrackingEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            EventLogger4.getClient().log(84072309, bundle);
        }
    }

    public final void sendStart(String str, String str2) {
        if (EventLogger.isTrackingEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            // When the prompt is suppressed, one more entry is added to the bundle and an int
            // preference is set to 1 before the event is logged.
            if (AppUtils.isPromptSuppressed(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                PreferenceStore3.putIntPref(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }
            EventLogger4.getClient().log(84019829, bundle);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
