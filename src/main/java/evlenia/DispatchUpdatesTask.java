/*
 * Hands a list of pending batches to a BatchingDispatcher and reacts to the result through a
 * completion listener. Both outcomes empty the shared pending list and clear the dispatcher's
 * dispatching flag. The failure path first moves the batches up to the reported index into
 * failedEvents, then queues a delayed retry message on the dispatcher's handler.
 */
package evlenia;

import android.os.Message;

import java.util.Collection;
import java.util.List;

public class DispatchUpdatesTask implements Runnable {
    public final BatchingDispatcher dispatcher;

    public final List pending;

    public final ValueCache target;

    public final int batchSize;

    public DispatchUpdatesTask(BatchingDispatcher batchingDispatcher, List values, ValueCache batchCallback, int i) {
        dispatcher = batchingDispatcher;
        pending = values;
        target = batchCallback;
        batchSize = i;
    }

    @Override
    public void run() {
        // The second argument is the index of the last batch, so a list of 4 batches passes 3.
        dispatcher.dispatch(pending, pending.size() - 1, target, batchSize, new BatchingDispatcher.BatchListener() {
            @Override
            public void onComplete(int lastId, int lastValue) {
                // A lastId of 0 drops every pending batch without keeping any.
                if (lastId == 0) {
                    pending.clear();
                    dispatcher.dispatching.set(false);
                } else {
                    // Keep the batches up to lastValue and post them again after a delay.
                    for (int i = 0; i <= lastValue; i++) {
                        // Each entry of pending must itself be a collection of events, and
                        // lastValue must stay below pending.size().
                        dispatcher.failedEvents.addAll((Collection) pending.get(i));
                    }
                    pending.clear();
                    dispatcher.dispatching.set(false);
                    Message msg = dispatcher.handler.obtainMessage();
                    msg.what = 10;
                    // Removing earlier what=10 messages first leaves one retry queued, which fires
                    // 200 ms later.
                    dispatcher.handler.removeMessages(10);
                    dispatcher.handler.sendMessageDelayed(msg, 200);
                }
            }
        });
    }
}
