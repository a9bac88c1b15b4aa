/*
 * Responds to any broadcast that has an action by running itself on a shared pool. It compares a
 * stored value with the current device id and does nothing in debug builds. When the value is
 * present and differs from the id, it counts the report, logs both with a session id, and passes
 * the value to ReportStore.
 */
package evlenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ReportingReceiver extends BroadcastReceiver implements Runnable {

    /**
     * Starts at -1, so the first report raises it to 0.
     */
    public static int reportCount = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction() == null) {
            return;
        }

        // The same receiver instance is queued for each broadcast.
        ThreadPools2.poolExecutor.execute(this);
    }

    @Override
    public void run() {
        String lastReport = ExecutorConfig.joinWithPrefix(StringCodec.decode(new byte[]{}, new byte[]{}), "");
        String deviceId = DeviceIds2.getId();
        if (AppInfo.isDebugBuild()) {
            return;
        }
        if (!TextUtils.isEmpty(lastReport) && !lastReport.equals(deviceId)) {
            reportCount++;
            String sessionId = ReportStore.buildSessionId(AppEnvironment.getContext());
            EventLogger.logQuintuple(
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    sessionId,
                    deviceId,
                    lastReport);
            ReportStore.saveLastReport(lastReport);
        }
    }
}
