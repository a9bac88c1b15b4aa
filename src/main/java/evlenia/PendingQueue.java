package evlenia;

import java.util.ArrayList;

public final class PendingQueue {

    public static PendingQueue INSTANCE;

    public static PendingQueue getInstance() {
        return INSTANCE;
    }

    public final ArrayList<Ad2> pending = new ArrayList<>();
    public final ArrayList<Ad2> handlers;

    public PendingQueue() {
        handlers = new ArrayList<>();
    }

    public final boolean hasPending() {
        // Check if the queue has pending entries
        return pending.size() > 0;
    }

    public final void enqueue(Ad2 task) {
        // Add a task to the queue; start dependencies when the queue was empty
        boolean hasPending = hasPending();
        pending.add(task);
        if (!hasPending) {
            Dependencies dependencies = Dependencies.getInstance();
            dependencies.start();
        }
    }

    static {
        INSTANCE = new PendingQueue();
    }
}
