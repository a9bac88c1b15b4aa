/*
 * Creates threads named from a fixed prefix and a running number. All threads go into an optional
 * ThreadGroup. Each newThread call takes the next number from a shared atomic counter, so
 * concurrent callers never get the same name.
 */
package evlenia;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final ThreadGroup threadGroup;
    public final AtomicLong threadCount;

    public NamedThreadFactory(final String namePrefix) {
        // With a null group, the Thread constructor picks the group itself, normally the creating
        // thread's group.
        this(namePrefix, null);
    }

    public NamedThreadFactory(final String namePrefix, final ThreadGroup threadGroup) {
        this.namePrefix = namePrefix;
        this.threadGroup = threadGroup;
        this.threadCount = new AtomicLong();
    }

    public Thread newThread(final Runnable runnable) {
        // The counter starts at zero and is incremented before use, so names run "prefix-1",
        // "prefix-2", and so on.
        return new Thread(this.threadGroup, runnable, namePrefix + "-" + this.threadCount.incrementAndGet());
    }

}
