/*
 * Loads its settings from AppManager configuration and Prefs once, in the constructor. Each
 * onEvent call then passes a chain of early returns: no application, ads disabled, the not-ready
 * first call, tracking off, the hours-based cooldown, and a stored per-day count that has reached
 * requiredCount. Events that pass raise the in-memory eventCount, and a change of key after more
 * than timeoutSeconds of quiet also fires. On firing, isEnabled decides between recording the
 * day's count and time in Prefs, or decrementing eventCount and calling clearState. Then the
 * listener is called, or resetState when none is set.
 */
package evlenia;

import android.text.TextUtils;

/**
 * Counts events and notifies a {@link Listener} once the configured thresholds are reached,
 * respecting a cooldown and a daily limit.
 */
public class RatingPrompter {
    public interface Listener {
        /**
         * Called when the prompt should be shown.
         */
        void onPrompt();
    }

    /**
     * The cooldown check casts to long before multiplying, so 2 hours becomes 7,200,000 ms in long
     * arithmetic.
     */
    private static final int MILLIS_PER_HOUR = 3600000;
    private static final int MILLIS_PER_SECOND = 1000;

    public Listener listener;

    public boolean trackingEnabled;
    public int timeoutSeconds;
    public int requiredCount;
    public int cooldownHours;
    /**
     * This is read from Prefs only in the constructor, and onEvent compares against it without
     * updating this field.
     */
    public long lastShownTime;
    /**
     * This counts in memory since the last firing. It can be -1 after adjustCount(true), and it is
     * reset to 0 only on a firing while isEnabled holds.
     */
    public int eventCount;
    /**
     * Holds the time of the most recent key change. 0 means no change has been seen yet, which
     * keeps the first change from firing.
     */
    public Long lastEventTime = 0L;
    public String lastKey;

    /**
     * Makes clearState run once per instance, on the first event that gets past every early
     * return.
     */
    public boolean firstCall = true;

    /**
     * The constructor overwrites this with a stored flag, so the initializer matters only before
     * that.
     */
    public boolean reuseKey = true;
    public String pendingMessage;
    public int threshold;

    public static RatingPrompter instance;

    /**
     * Creates the shared instance on the first call, and the constructor's configuration and Prefs
     * reads happen only then.
     */
    public static RatingPrompter getInstance() {
        if (instance == null) {
            synchronized (RatingPrompter.class) {
                instance = new RatingPrompter();
            }
        }

        return instance;
    }

    public RatingPrompter() {
        this.lastKey = "";
        this.eventCount = 0;
        this.pendingMessage = "";

        // Tracking is on only when the configured value is exactly 1, the default. Any other value
        // makes onEvent return right after the ready check.
        this.trackingEnabled = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{},
                new byte[]{}), 1) == 1;
        // Defaults are 60 seconds of quiet between key changes, 3 firings per day and a 2-hour
        // cooldown.
        this.timeoutSeconds = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
        this.requiredCount = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

        this.cooldownHours = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        this.lastShownTime = (long) Prefs.getValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.reuseKey = (boolean) Prefs.getValue(AppManager.application, StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        // The stored flag defaults to true and is written false right below. Only a construction
        // that finds it true takes this branch, with a default threshold of 3; later ones default
        // to 5.
        if (reuseKey) {
            this.threshold = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

            Prefs.putValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            this.pendingMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.threshold = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            this.pendingMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Called on each event; counts it and notifies the listener when a threshold is reached.
     */
    public void onEvent(String key) {
        if (AppManager.application == null) {
            return;
        }

        if (AppManager.adsDisabled) {
            return;
        }

        // The first event while AppManager is not ready only marks it ready. Nothing is counted
        // and lastKey is left unchanged.
        if (!AppManager.getInstance().ready) {
            AppManager.getInstance().ready = true;

            return;
        }

        if (!trackingEnabled) {
            return;
        }

        // With cooldownHours 2 and lastShownTime 1,000,000, events are dropped until
        // currentTimeMillis passes 8,200,000. A value of 0 turns the check off.
        if (cooldownHours != 0 && System.currentTimeMillis() - lastShownTime < cooldownHours * (long) MILLIS_PER_HOUR) {
            return;
        }

        int count = (int) Prefs.getValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long lastDate = (long) Prefs.getValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        // Once the stored count reaches requiredCount, events are dropped for the rest of that
        // calendar day. On a later day the stored count is reset to 0, though the local count
        // keeps its old value.
        if (count >= requiredCount) {
            if (TimeUtils.isSameDay(lastDate, System.currentTimeMillis())) { // same day
                return;
            } else {
                Prefs.putValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
        }

        // clearState needs AppManager.application, so it runs only after the checks above have
        // passed.
        if (firstCall) {
            clearState();

            firstCall = false;
        }

        boolean triggerCondition = false;

        // Only a change of key can fire on time, and lastEventTime is refreshed on every change.
        // For example, with timeoutSeconds 60, changes at 10,000 and 75,000 ms are 65,000 ms
        // apart, which exceeds 60,000, so the second change fires. The first change ever only
        // records its time.
        if (!TextUtils.equals(StringNormalizer.trimLowerCase(key), lastKey)) { // if key is different then last key
            if (TextUtils.equals(StringNormalizer.trimLowerCase(key), lastKey) || lastEventTime <= 0) { // || is first time
                triggerCondition = false;
            } else triggerCondition = System.currentTimeMillis() - lastEventTime > timeoutSeconds * MILLIS_PER_SECOND;

            lastEventTime = System.currentTimeMillis();

            if (triggerCondition) {
                pendingMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Every event that passes the checks is counted, whether or not the key changed. With
        // threshold 3, the third such event fires even without a timeout.
        eventCount++;

        if (eventCount >= threshold || triggerCondition) {
            Analytics.logPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            Analytics.logTripleE(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingMessage,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // isEnabled asks AdManager for a flag, and only when it is set does the firing count
            // toward the daily limit and reset eventCount.
            if (isEnabled()) {
                if (AppManager.application == null) {
                    return;
                }

                // On the same day the stored count goes up by 1, and on a new day it restarts at
                // 1. With requiredCount 3, the third firing on one day blocks the rest of that
                // day.
                if (TimeUtils.isSameDay(lastDate, System.currentTimeMillis())) {
                    Prefs.putValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
                } else {
                    Prefs.putValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                }

                eventCount = 0;

                Prefs.putValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

                Analytics.logTripleE(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingMessage,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Without the flag, eventCount drops by one (never below 0) instead of resetting.
                // So when it equalled threshold, the very next event fires again.
                adjustCount(false);
                clearState();

                Analytics.logTripleE(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingMessage,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The listener is called on both branches, and without one, resetState reports to
            // AdManager and logs instead.
            if (listener != null) {
                listener.onPrompt();
            } else {
                resetState();
            }
        }

        // This runs only when onEvent reaches its end, so every early return above leaves the
        // previous key in place.
        lastKey = StringNormalizer.trimLowerCase(key);
    }

    public void resetState() {
        AdManager.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Analytics.logTripleE(StringDecoder.decode(new byte[]{},
                new byte[]{}), pendingMessage, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * forfeit true lets eventCount reach -1 from 0 or below, and false stops at 0. For example, 0
     * with forfeit becomes -1, and the next counted event brings it back to 0. Nothing changes
     * while AppManager.application is null.
     */
    public void adjustCount(boolean forfeit) {
        if (AppManager.application == null) {
            return;
        }

        if (forfeit) {
            eventCount = eventCount <= 0 ? -1 : eventCount - 1;
        } else {
            eventCount = eventCount <= 0 ? 0 : eventCount - 1;
        }
    }

    public final void clearState() {
        // This only asks AdManager to preload under a fixed key and changes none of this object's
        // fields.
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final boolean isEnabled() {
        return AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}
