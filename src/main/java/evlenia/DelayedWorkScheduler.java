/*
 * Runs a delayed task carrying the given Data, either on one background handler thread or through
 * WorkManager, depending on the length of the delay. The static block starts a single
 * HandlerThread that every call shares. A short delay first drops everything still pending on that
 * thread, and a long delay first cancels the unique work name, so each call clears what is waiting
 * on its own path before adding the new task. Errors raised while enqueueing are logged through
 * EventLogger5 and not thrown.
 */
package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.run.OperationWorker;

import java.util.concurrent.TimeUnit;

public class DelayedWorkScheduler {

    /**
     * Set once in the static block, so it exists before scheduleWork can be called.
     */
    public static Handler handler;

    static {
        // The thread must be started before getLooper is read, because getLooper returns null for
        // a thread that was never started.
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static void scheduleWork(final Data data, long delayMillis) {

        // Delays under 15 minutes run on the handler thread, longer ones through WorkManager
        if (delayMillis < 15 * 60 * 1000) {
            // A null token removes every pending callback and message on this handler, not only
            // earlier DelayedWorkTasks. The 15-minute limit is 900000 ms, so a delay of 899999
            // posts here while 900000 goes to WorkManager.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DelayedWorkTask(StringDecoder.decode(new byte[]{}, new byte[]{}), data), delayMillis);
            return;
        }

        // The work waits for any connected network, and battery, charging and storage are left
        // unconstrained.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .build();

        try {
            // Cancelling the name first matters because the enqueue below uses KEEP, which would
            // otherwise keep an existing request under this name and drop the new one.
            WorkManager.getInstance(ContextHolder.getContext()).cancelUniqueWork(StringDecoder.decode(new byte[]{}, new byte[]{}));

            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(OperationWorker.class)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .build();

            WorkManager.getInstance(ContextHolder.getContext()).enqueueUniqueWork(StringDecoder.decode(new byte[]{}, new byte[]{}), ExistingWorkPolicy.KEEP, workRequest);
        } catch (Exception ex) {
            // Any exception from getting WorkManager or enqueueing ends up here, and its message
            // is put in the logged bundle.
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
            EventLogger5.log(84037493, bundle, true, true);
        }

    }
}
