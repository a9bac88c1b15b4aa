/*
 * Accumulates reported values in shared preferences and turns them into analytics events:
 * restoreState logs an incoming bundle, then feeds its value and event into accumulate. accumulate
 * keeps two stored totals: a pending sum that is logged and zeroed once it reaches 0.01, and a
 * per-day total that restarts when the stored date differs from today. Each change to the day
 * total goes through dispatchThresholds, which logs one event per threshold crossed. Sums go
 * through addPrecise so repeated additions do not drift.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.math.BigDecimal;

public final class UsageTracker {

    public static volatile UsageTracker instance;

    public static final String ACTION_NAME = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public static final String PREFS_NAME = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public static final String DATE_KEY = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public static final String DAILY_KEY = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public static final String PENDING_KEY = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_KEY = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_KEY = StringDecoder6.decode(new byte[]{}, new byte[]{});

    /**
     * Double-checked locking; the volatile field ensures a thread that sees a non-null instance
     * also sees it fully constructed.
     */
    public static UsageTracker getInstance() {
        if (instance == null) {
            synchronized (UsageTracker.class) {
                if (instance == null) {
                    instance = new UsageTracker();
                }
            }
        }
        return instance;
    }

    // Adds via decimal strings to avoid binary floating-point drift
    public double addPrecise(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        // For example, 0.1 and 0.2 become the exact decimals 0.1 and 0.2, so the result is 0.3
        // rather than the 0.30000000000000004 that plain double addition gives.
        return bd1.add(bd2).doubleValue();
    }

    public final void dispatchAccumulated(float value, String event) {
        Bundle bundle = new Bundle();
        bundle.putDouble(VALUE_KEY, value);
        bundle.putString(EVENT_KEY, event);
        AppManager.getInstance().getServices().analytics.logEvent(StringDecoder6.decode(new byte[]{}, new byte[]{}), bundle);
    }

    // Logs an event for every threshold crossed while going from oldTotal to newTotal
    public final void dispatchThresholds(float oldTotal, float newTotal, String event) {
        double[] arr = null;
        // Thresholds from the analytics service are used when non-empty; otherwise they come from
        // ThresholdLoader, and a null result from it means nothing is logged.
        if (AppManager.getInstance().getServices().analytics.getThresholds() != null && AppManager.getInstance().getServices().analytics.getThresholds().length > 0) {
            arr = AppManager.getInstance().getServices().analytics.getThresholds();
        } else {
            ThresholdLoader loader = ThresholdLoader.getInstance(AppManager.getContext());
            arr = loader.loadThresholds();
        }
        if (arr == null) return;

        for (int i = 0; i < arr.length; i++) {
            // A threshold fires only when oldTotal < t <= newTotal, so each crossing is logged
            // once. With thresholds {1, 5}, going from 0.8 to 5.2 logs both, and going from 5.2 to
            // 6 logs neither.
            if (oldTotal < arr[i] && newTotal >= arr[i]) {
                Bundle bundle = new Bundle();
                bundle.putDouble(VALUE_KEY, arr[i]);
                bundle.putString(EVENT_KEY, event);

                String type;
                // The event name depends on the threshold's position: indices 0 to 3 each have
                // their own decode call, and every later index shares the default one.
                switch (i) {
                    case 0:
                        type = StringDecoder6.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        type = StringDecoder6.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        type = StringDecoder6.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        type = StringDecoder6.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder6.decode(new byte[]{}, new byte[]{});
                }

                AppManager.getInstance().getServices().analytics.logEvent(type, bundle);
            }
        }
    }

    public final void accumulate(double value, String event) {
        SharedPreferences prefs = AppManager.getContext()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        float currentPending = prefs.getFloat(PENDING_KEY, 0f);
        double newPendingCalc = addPrecise(currentPending, value);
        float newPending = (float) newPendingCalc;

        // Small values collect in pending until the sum reaches 0.01. For example, 0.004 then
        // 0.003 stores 0.007, and a further 0.004 gives 0.011, which is logged and reset to zero.
        if (newPending >= 0.01) {
            dispatchAccumulated(newPending, event);
            // This reset is not committed here; the commit in either daily branch below writes it.
            editor.putFloat(PENDING_KEY, 0f);
        } else {
            editor.putFloat(PENDING_KEY, newPending);
            editor.commit();
        }

        String today = DateUtils2.getCurrentDateString();
        // The empty default makes the very first call take the new-day branch.
        String stored = prefs.getString(DATE_KEY, "");

        // First value of a new day starts the daily total afresh
        if (!today.equals(stored)) {
            // Starting from 0 means every threshold up to this single value fires, and the
            // previous day's total is overwritten, not carried over.
            dispatchThresholds(0f, (float) value, event);

            editor.putFloat(DAILY_KEY, (float) value);
            editor.putString(DATE_KEY, DateUtils2.getCurrentDateString());
            editor.commit();
            return;
        }

        float currentDay = prefs.getFloat(DAILY_KEY, 0f);
        float newDay = (float) addPrecise(currentDay, value);

        editor.putFloat(DAILY_KEY, newDay);
        editor.commit();

        // Thresholds are checked against the total before this value, after the new total has been
        // committed.
        dispatchThresholds(currentDay, newDay, event);
    }

    public void restoreState(Bundle in) {
        // When the analytics service is absent, nothing is logged or accumulated.
        if (AppManager.getInstance().getServices().analytics == null) return;
        AppManager.getInstance().getServices().analytics.logEvent(StringDecoder6.decode(new byte[]{}, new byte[]{}), in);
        // Bundle.getDouble returns 0.0 for a missing key, so a bundle without a value is still
        // logged but adds nothing to the totals.
        accumulate(in.getDouble(VALUE_KEY), in.getString(EVENT_KEY));
    }
}
