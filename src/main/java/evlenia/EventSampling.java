package evlenia;

import android.content.Context;

import java.util.Random;

/**
 * Percentage sampling of analytics events: each install draws one number in [0, 100) once and is
 * sampled in for every percentage above it.
 */
public class EventSampling {
    private static final String KEY = "event_sampling_draw";

    public static boolean isSampled(Context context, int percent) {
        if (percent >= 100) return true;
        if (percent <= 0) return false;
        int draw = (int) Prefs.getValue(context, KEY, -1);
        if (draw < 0) {
            draw = new Random().nextInt(100);
            Prefs.putValue(context, KEY, draw);
        }
        return draw < percent;
    }
}
