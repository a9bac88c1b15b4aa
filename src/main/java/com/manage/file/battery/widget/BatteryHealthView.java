/*
 * A panel showing the battery level, health, voltage and temperature. The battery values come from
 * the sticky ACTION_BATTERY_CHANGED broadcast. The temperature shown is the higher of the
 * battery's own reading and the warmest thermal zone. setOnCompleteListener posts check, and check
 * runs only while the view is visible: it calls the start listener with true, reads the values
 * through resume, then calls the complete listener with true. resume can also be called alone to
 * refresh the figures.
 */
package com.manage.file.battery.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltalio.browser.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The battery health result: level, health, voltage and temperature from the battery's sticky
 * intent, and the warmest thermal zone of /sys/class/thermal. Once shown with its listeners set,
 * it tells the start listener, reads the values, then tells the complete listener.
 */
public class BatteryHealthView extends LinearLayout {
    /**
     * This is static, so changing it moves the zone directory for every instance.
     */
    public static String thermalRoot = "/sys/class/thermal";

    public Function1<Boolean, Unit> onStartListener;
    public Function1<Boolean, Unit> onCompleteListener;
    public TextView levelText, healthText, voltageText, temperatureText;

    public BatteryHealthView(Context context) {
        this(context, null);
    }

    public BatteryHealthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so findViewById finds its four text views.
        inflate(context, R.layout.view_battery_health, this);
        levelText = findViewById(R.id.battery_level);
        healthText = findViewById(R.id.battery_health);
        voltageText = findViewById(R.id.battery_voltage);
        temperatureText = findViewById(R.id.battery_temperature);
    }

    public void setOnStartListener(Function1<Boolean, Unit> listener) {
        this.onStartListener = listener;
    }

    // Set last by the screen: the check runs once the view shows
    public void setOnCompleteListener(Function1<Boolean, Unit> listener) {
        this.onCompleteListener = listener;
        // Posted rather than called directly, so check runs later on the UI thread, after this
        // setter returns.
        post(this::check);
    }

    public void check() {
        // If the view is hidden or gone, neither listener is told and nothing is read.
        if (getVisibility() != VISIBLE) return;
        if (onStartListener != null) onStartListener.invoke(true);
        // This runs synchronously, so the figures are already set when the complete listener is
        // called.
        resume();
        if (onCompleteListener != null) onCompleteListener.invoke(true);
    }

    // Reads the battery again
    public void resume() {
        // A null receiver subscribes to nothing. The call only returns the last sticky battery
        // broadcast, or null if there is none.
        Intent intent = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) return;
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Level as a percentage of scale, with integer division: level 45 on scale 50 gives 90%.
        // If scale is 0 or below, the raw level is shown.
        levelText.setText((scale > 0 ? level * 100 / scale : level) + "%");
        // healthName returns a string resource id, and setText(int) looks that id up.
        healthText.setText(healthName(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)));
        voltageText.setText(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        // The extra is in tenths of a degree, so 312 gives 31.2.
        float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        // Battery 31.2 and a zone reading of 45000 show 45.0 °C. If no zone can be read, the 0
        // from thermalZoneMax loses to any positive battery value.
        temperatureText.setText(Math.max(temperature, thermalZoneMax()) + " \u00B0C");
    }

    /**
     * Only good, overheat and dead have their own text; every other health value maps to unknown.
     */
    public int healthName(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return R.string.battery_health_good;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return R.string.battery_health_overheat;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return R.string.battery_health_dead;
            default:
                return R.string.battery_health_unknown;
        }
    }

    // The warmest thermal zone in degrees C (zones report millidegrees), 0 when none can be read
    public static float thermalZoneMax() {
        float max = 0f;
        // listFiles returns null when the directory is missing or cannot be listed, and then the
        // result stays 0.
        File[] zones = new File(thermalRoot).listFiles();
        if (zones == null) return max;
        for (File zone : zones) {
            File temp = new File(zone, "temp");
            // Zones whose temp file cannot be read are skipped.
            if (!temp.canRead()) continue;
            try (BufferedReader reader = new BufferedReader(new FileReader(temp))) {
                String line = reader.readLine();
                // An empty file is skipped, and 45000 becomes 45.0. Because max starts at 0, only
                // readings above 0 can raise it.
                if (line != null) max = Math.max(max, Integer.parseInt(line.trim()) / 1000f);
            } catch (Exception e) {
                // A value that is not a number, or a read error, is printed and the loop moves on
                // to the next zone.
                e.printStackTrace();
            }
        }
        return max;
    }
}
