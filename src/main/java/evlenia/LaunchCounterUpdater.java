/*
 * Sends one diagnostic report built from the extras bundle over a new DefaultConnection, then
 * records the outcome in shared preferences through the listener. A request counts as successful
 * only when the executor's returned status is 0. After the preference step, run resets the
 * scheduler's busy flag to false.
 */
package evlenia;

import android.os.Bundle;

public class LaunchCounterUpdater implements Runnable {
    public final AnalyticsScheduler scheduler;
    public final Bundle extras;
    public final AnalyticsScheduler.Listener listener;

    public LaunchCounterUpdater(AnalyticsScheduler scheduler, Bundle bundle, AnalyticsScheduler.Listener listener) {
        this.scheduler = scheduler;
        this.extras = bundle;
        this.listener = listener;
    }

    @Override
    public void run() {
        DiagnosticReportWriter pMeasurement = new DiagnosticReportWriter(ReportTypes.getDefault(), this.extras);
        DefaultConnection eConnection = new DefaultConnection();
        boolean success = HttpExecutor.executeRequest(pMeasurement, eConnection).status == 0;
        AnalyticsScheduler.Listener listener = this.listener;
        if (listener != null) {
            // The cast requires any non-null listener to be a PreferenceEditorHolder; its editor
            // and preferences are then used directly.
            PreferenceEditorHolder holder = (PreferenceEditorHolder) listener;
            // On success, one stored int is reset to 0, and a second counter is read from
            // preferences and written back plus one. On failure, the holder's value plus one is
            // stored instead; for example, a value of 2 stores 3.
            if (success) {
                PreferenceStore3.putIntTo(StringDecoder.decode(new byte[]{}, new byte[]{}), 0, holder.editor);
                int count = holder.preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) + 1;
                holder.editor.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            } else {
                int count = holder.value + 1;
                PreferenceStore3.putIntTo(StringDecoder.decode(new byte[]{}, new byte[]{}), count, holder.editor);
            }
            // Both branches only stage edits; this single apply commits them together.
            holder.editor.apply();
        }
        this.scheduler.busy.set(false);
    }
}
