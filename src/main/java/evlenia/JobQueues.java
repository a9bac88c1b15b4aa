/*
 * Static holder for five ConcurrentLinkedQueue instances of Download, one per job state, each open
 * to concurrent offer and poll from several threads. Nothing here moves a job between queues.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class JobQueues {
    @NonNull
    public static final JobQueues INSTANCE = new JobQueues();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> pendingJobs = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> runningJobs = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> completedJobs = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> failedJobs = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> cancelledJobs = new ConcurrentLinkedQueue<>();
}
