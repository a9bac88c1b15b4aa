/*
 * Holds a possibly null Thread fixed at construction and returns it from getThread as a
 * ThreadSource.
 */
package evlenia;

public final class ThreadWrapper extends ThreadSource {
    @Nullable
    public final Thread thread;

    public ThreadWrapper(@Nullable Thread thread) {
        this.thread = thread;
    }

    @Nullable
    @Override
    public Thread getThread() {
        return this.thread;
    }
}
