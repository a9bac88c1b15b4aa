package evlenia;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

/**
 * Drives a scan's percent on the main thread: each tick hands the current progress to the updater
 * and, below 100, advances it by one (at most to 99) and ticks again after {@link #TICK_MILLIS}.
 * FinishNotifyJob sets 100 and sends a last tick.
 */
public final class ProgressTicker {
    public static final long TICK_MILLIS = 100L;

    @NonNull
    public final ScanCategory category;
    public volatile int progress;
    public long startTime;
    @Nullable
    public Function1 updater;
    @NonNull
    public final TickMessage tickMessage = TickMessage.TICK;
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        tick();
        return true;
    });

    public ProgressTicker(@NonNull ScanCategory category) {
        this.category = category;
    }

    private void tick() {
        Function1 current = updater;
        if (current != null) {
            current.invoke(progress);
        }
        if (progress < 100) {
            if (progress < 99) {
                progress++;
            }
            handler.sendEmptyMessageDelayed(tickMessage.getFlag(), TICK_MILLIS);
        }
    }

    public enum TickMessage {
        TICK(1);

        private final int flag;

        TickMessage(int flag) {
            this.flag = flag;
        }

        public final int getFlag() {
            return flag;
        }
    }
}
