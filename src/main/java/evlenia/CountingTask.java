/*
 * Runs a task body after bumping a counter that callers may share across tasks.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public abstract class CountingTask implements Runnable {

    public AtomicLong counter;

    public CountingTask(@NonNull AtomicLong counter) {
        this.counter = counter;
    }

    @Override
    public void run() {
        try {
            // Incremented before execute, so failed runs are counted too; exceptions are printed,
            // not rethrown.
            counter.getAndIncrement();
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void execute();

}
