package evlenia;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SourceDebugExtension({"SMAP\nConcurrentLinkedList.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentLinkedList.kt\nkotlinx/coroutines/internal/ConcurrentLinkedListNode\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,269:1\n107#1,7:270\n1#2:277\n*S KotlinDebug\n*F\n+ 1 ConcurrentLinkedList.kt\nkotlinx/coroutines/internal/ConcurrentLinkedListNode\n*L\n115#1:270,7\n*E\n"})
public abstract class ConcurrentLinkedListNode<N extends ConcurrentLinkedListNode<N>> {
    @NotNull
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "_next");
    @NotNull
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentLinkedListNode.class, Object.class, "_prev");
    @Volatile
    @Nullable
    private volatile Object _next = null;
    @Volatile
    @Nullable
    private volatile Object _prev;

    public ConcurrentLinkedListNode(@Nullable final N prev) {
        super();
        this._prev = prev;
    }

    private final void updateValue(AtomicReferenceFieldUpdater updater, Function1<Object, ? extends Object> transform, Object owner) {
        Object current;
        do {
            current = updater.get(owner);
        } while (!updater.compareAndSet(owner, current, transform.invoke(current)));
    }

    public final N findLiveNext() {
        ConcurrentLinkedListNode node = this.getNext();
        Intrinsics.checkNotNull(node);
        ConcurrentLinkedListNode next;
        for (; node.isRemoved(); node = next) {
            next = node.getNext();
            if (next == null) {
                return (N) node;
            }
        }

        return (N) node;
    }

    public final N findLivePrev() {
        N node;
        for (node = this.getPrev(); node != null && ((ConcurrentLinkedListNode) node).isRemoved(); node = (N) (ConcurrentLinkedListNode) PREV_UPDATER.get(node)) {
        }

        return node;
    }

    @Nullable
    public final N getNext() {
        Object raw = rawNext(this);
        Object result = null;
        if (raw != ClosedMarker.getInstance()) {
            result = raw;
        }

        return (N) result;
    }

    public final Object getRawNext() {
        return NEXT_UPDATER.get(this);
    }

    public static final Object rawNext(ConcurrentLinkedListNode node) {
        return node.getRawNext();
    }

    @Nullable
    public final N getNextOrElse(@NotNull final Function0 block) {
        Object raw = rawNext(this);
        if (raw == ClosedMarker.getInstance()) {
            block.invoke();
            throw new InternalException();
        } else {
            return (N) raw;
        }
    }

    @Nullable
    public final N getPrev() {
        return (N) PREV_UPDATER.get(this);
    }

    public abstract boolean isRemoved();

    // Links the nearest live neighbours to each other, retrying while they get removed concurrently.
    public final void remove() {
        if (!this.isTail()) {
            while (true) {
                ConcurrentLinkedListNode prev = this.findLivePrev();
                ConcurrentLinkedListNode next = this.findLiveNext();
                AtomicReferenceFieldUpdater upd = PREV_UPDATER;

                while (true) {
                    boolean swapped;
                    casAttempt: {
                        Object oldPrev = upd.get(next);
                        ConcurrentLinkedListNode newPrev;
                        if ((ConcurrentLinkedListNode) oldPrev == null) {
                            newPrev = null;
                        } else {
                            newPrev = prev;
                        }

                        if (upd.compareAndSet(next, oldPrev, newPrev)) {
                            swapped = true;
                            break casAttempt;
                        }

                        swapped = false;
                    }

                    if (swapped) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }

                        if (next.isRemoved() && !next.isTail() || prev != null && prev.isRemoved()) {
                            break;
                        }

                        return;
                    }
                }
            }
        }
    }

    public final boolean appendIfTail(@NotNull final N node) {
        return NEXT_UPDATER.compareAndSet(this, null, node);
    }

    public final boolean isTail() {
        boolean tail;
        if (this.getNext() == null) {
            tail = true;
        } else {
            tail = false;
        }

        return tail;
    }

    public final boolean close() {
        return NEXT_UPDATER.compareAndSet(this, null, ClosedMarker.getInstance());
    }

    public final void clearPrev() {
        PREV_UPDATER.lazySet(this, null);
    }
}
