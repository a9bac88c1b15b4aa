/*
 * Unwraps an ApiRequestSender's TransportContext and schedules it at a given priority on
 * TaskRuntime's scheduler.
 */
package evlenia;

import androidx.annotation.WorkerThread;

/** Contains various helpers for Transport. */
public final class TransportUtils {

    public static TransportContext unwrap(Listener2<?> transport) {
        if (!(transport instanceof ApiRequestSender)) {
            throw new IllegalArgumentException("Expected instance of TransportImpl.");
        }

        return ((ApiRequestSender) transport).getTransportContext();
    }

    @WorkerThread
    public static void dispatch(Listener2<?> transport, Priority event) {
        TransportContext context = unwrap(transport).withPriority(event);
        // Passes 1 as the second argument to schedule, and unwrap throws IllegalArgumentException
        // for any other Listener2 type before anything is scheduled.
        TaskRuntime.getInstance().getScheduler().schedule(context, 1);
    }
}
