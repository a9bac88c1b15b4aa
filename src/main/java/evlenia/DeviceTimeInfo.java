/*
 * Base payload that records device and app timing at construction: the current UTC offset in
 * minutes, the process state, and the package's first-install and last-update times.
 */
package evlenia;

import android.content.Context;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public abstract class DeviceTimeInfo extends PayloadBase {
    public short offsetMinutes;
    public int processState;
    public Context context = null;
    public long installTime = 0;
    public long lastUpdateTime = 0;

    public DeviceTimeInfo(Context context) {
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        // The offset is taken at the current instant, so daylight saving is included. For example,
        // +5:30 gives 330 minutes.
        this.offsetMinutes = (short) TimeUnit.MINUTES.convert(calendar.getTimeZone().getOffset(calendar.getTimeInMillis()), TimeUnit.MILLISECONDS);
        this.processState = AppRuntime.getProcessState();
        this.installTime = PackageInfoUtils.getFirstInstallTime(context);
        this.lastUpdateTime = PackageInfoUtils.getLastUpdateTime(context);
    }
}
