/*
 * A text view that counts down whole seconds on the main looper. start sets the count and restarts
 * the tick. Each tick lowers remaining by one, shows it and posts itself again until the count
 * reaches 0, then clears running and calls onFinish. pause and resume stop and restart the posting
 * without changing the count, while stop and release also zero it. showRemaining sets the text and
 * calls onTick, so the listener hears about every change, including those made by start and
 * addTime.
 */
package com.manage.file.answer_questions.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A seconds count-down that shows the seconds left and tells its listener each second and at the end.
 */
public class CountDownView extends AppCompatTextView {
    public static final int DEFAULT_SECONDS = 10;

    public interface Listener {
        void onTick(int second);

        void onFinish();
    }

    /**
     * Ticks run on the main looper, so setText is called on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Listener listener;
    public int remaining;
    /**
     * A tick that runs while this is false returns without counting.
     */
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The count drops before it is shown. Starting from 10, start shows 10 and the ticks
            // show 9 down to 0, for eleven onTick calls in all, followed by onFinish.
            remaining--;
            showRemaining();
            // At zero the tick is not posted again; onTick(0) was already sent by showRemaining.
            if (remaining <= 0) {
                running = false;
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        start(true, DEFAULT_SECONDS);
    }

    // reset: count from the full time again, else go on from the seconds left
    public void start(boolean reset, int seconds) {
        // A count that has already run out starts again from seconds even when reset is false.
        if (reset || remaining <= 0) {
            remaining = seconds;
        }
        showRemaining();
        // pause comes before resume so any queued tick is dropped and one fresh tick is posted a
        // full second away. Without it, resume would return early while running.
        pause();
        resume();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        // If the count is already running or nothing is left, nothing is posted, so at most one
        // tick is ever queued.
        if (running || remaining <= 0) {
            return;
        }
        running = true;
        handler.postDelayed(tick, 1000L);
    }

    public void stop() {
        pause();
        // Zeroing the count makes a later resume do nothing, and makes start(false, n) count from
        // n.
        remaining = 0;
    }

    public void release() {
        stop();
        // Dropping the listener means no tick or finish reaches it afterwards.
        listener = null;
    }

    public void addTime(int seconds) {
        // Only the count changes. A running count just ticks longer, and a paused one stays
        // paused.
        remaining += seconds;
        showRemaining();
    }

    public final void showRemaining() {
        setText(String.valueOf(remaining));
        if (listener != null) {
            listener.onTick(remaining);
        }
    }
}
