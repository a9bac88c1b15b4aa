package evlenia;

import android.os.MessageQueue;
import android.os.SystemClock;

/**
 * Runs once, when the main thread first goes idle after AppBootstrap.init: notes how long the
 * start took.
 */
public final class StartupIdleHandler implements MessageQueue.IdleHandler {
    public static long startDuration;
    public final long beginTime;

    public StartupIdleHandler(long beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public boolean queueIdle() {
        startDuration = SystemClock.elapsedRealtime() - beginTime;
        return false;
    }
}
