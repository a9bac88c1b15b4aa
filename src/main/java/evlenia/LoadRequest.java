/*
 * Pairs an optional list of TreeNode items with a completion callback and stamps each request with
 * an id from a counter shared by the whole class.
 */
package evlenia;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadRequest {
    @NonNull
    public static final Lock2 lock;
    @NonNull
    public static AtomicLong nextId;
    @Nullable
    public final ArrayList<TreeNode> items;
    @NonNull
    public final CompletionCallback callback;
    public final long id;

    static {
        lock = new Lock2();
        nextId = new AtomicLong(0L);
    }

    public LoadRequest(@Nullable ArrayList<TreeNode> book, @NonNull CompletionCallback callback) {
        this.items = book;
        this.callback = callback;
        // The id comes from incrementAndGet on a counter that starts at zero. The first request
        // therefore gets 1, and concurrent constructors never receive the same value.
        this.id = nextId.incrementAndGet();
    }

    public static final class Lock2 {
    }
}
