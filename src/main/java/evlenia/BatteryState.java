/*
 * Reads the device's battery charge and charging status from the battery broadcast and sorts them
 * into three level states. readBatteryState pulls the latest broadcast Intent and hands it to
 * isChargingIntent and getBatteryLevel. It then wraps both results in an immutable BatteryState.
 * getLevelState turns that pair into one of the LEVEL_* constants.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryState {
    public static final int LEVEL_UNKNOWN = 1;
    public static final int LEVEL_PARTIAL = 2;
    public static final int LEVEL_FULL = 3;
    public final boolean charging;
    public final Float level;

    public BatteryState(Float f, boolean z) {
        this.charging = z;
        this.level = f;
    }

    public static BatteryState readBatteryState(Context context) {
        Float f = null;
        boolean boolValue = false;
        try {
            // Registering a null receiver returns the current sticky broadcast without
            // subscribing, so nothing has to be unregistered later; a null result leaves level
            // null and charging false.
            Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent != null) {
                boolValue = isChargingIntent(intent);
                f = getBatteryLevel(intent);
            }
        } catch (IllegalStateException e) {
            Logger.getLogger().error("An error occurred getting battery state.", e);
        }
        return new BatteryState(f, boolValue);
    }

    public static Float getBatteryLevel(Intent intent) {
        int intExtra = intent.getIntExtra("level", -1);
        int intExtra2 = intent.getIntExtra("scale", -1);
        if (intExtra != -1 && intExtra2 != -1) {
            // Gives a fraction rather than a percentage, e.g. level 50 over scale 100 gives 0.5f;
            // if either extra is missing, the result is null.
            return (float) intExtra / intExtra2;
        }
        return null;
    }

    public int getLevelState() {
        Float f;
        if (this.charging && (f = this.level) != null) {
            // A level counts as full from 0.99 up, so 0.985 while charging gives LEVEL_PARTIAL;
            // when not charging or the level is unknown, LEVEL_UNKNOWN is returned.
            return ((double) f.floatValue()) < 0.99d ? LEVEL_PARTIAL : LEVEL_FULL;
        }
        return LEVEL_UNKNOWN;
    }

    public static boolean isChargingIntent(Intent intent) {
        int intExtra = intent.getIntExtra("status", -1);
        if (intExtra == -1) {
            return false;
        }
        // Only status values 2 and 5 count as charging; a missing status (-1) or any other value
        // gives false.
        return intExtra == 2 || intExtra == 5;
    }

    public boolean isCharging() {
        return this.charging;
    }

    public Float getLevel() {
        return this.level;
    }
}
