/*
 * Creates threads through the JDK default factory but wraps each task so the new thread first sets
 * its Android priority and, if given, a StrictMode policy. Every thread is named from a shared
 * prefix plus this factory's own counter.
 */
package evlenia;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A thread factory to set thread priority/policy while instantiating a new thread.
 */
public class PolicyThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int threadPriority;
    /**
     * Counter for this factory's threads only. getAndIncrement numbers the first thread 0.
     */
    public final AtomicLong threadCount = new AtomicLong();
    public final StrictMode.ThreadPolicy threadPolicy;

    public PolicyThreadFactory(String namePrefix, int threadPriority,
                               @MaybeNull StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }

    private void runWithPolicy(Runnable runnable) {
        // Runs on the new thread, so the priority and policy apply there and not to the caller of
        // newThread.
        android.os.Process.setThreadPriority(threadPriority);
        if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
        runnable.run();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = DEFAULT_FACTORY.newThread(() -> runWithPolicy(r));
        // With prefix IO, the third thread is named IO Thread #2. Locale.ROOT keeps the number
        // format independent of the device locale.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
