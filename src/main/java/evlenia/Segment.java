/*
 * A segment of a concurrent linked list whose removal is governed by one atomic int, changed only
 * through orbooroer. brsr and bobrb add and drop a pointer, and rosewewr counts a cleaned slot. A
 * segment that is not the tail and whose word equals rob() counts as removed.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nConcurrentLinkedList.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentLinkedList.kt\nkotlinx/coroutines/internal/Segment\n+ 2 ConcurrentLinkedList.kt\nkotlinx/coroutines/internal/ConcurrentLinkedListKt\n*L\n1#1,269:1\n252#2,4:270\n*S KotlinDebug\n*F\n+ 1 ConcurrentLinkedList.kt\nkotlinx/coroutines/internal/Segment\n*L\n225#1:270,4\n*E\n")
public abstract class Segment<S extends Segment<S>> extends kotlinx.coroutines.internal.ConcurrentLinkedListNode<S> implements kotlinx.coroutines.NotCompleted {
    @NotNull
    public static final AtomicIntegerFieldUpdater orbooroer = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");
    // Bits from 16 up count pointers, the lower bits count cleaned slots.
    @ue0
    private volatile int cleanedAndPointers;
    @sswuewbb
    public final long rbursrrur;

    public abstract int rob();

    public abstract void bbeoessrr(int i, @Nullable Throwable th, @NotNull CoroutineContext context);

    /**
     * Starts with i pointers and no cleaned slots: i = 2 stores 2 << 16 = 131072.
     */
    public Segment(long j, @Nullable S s, int i) {
        super(s);
        this.rbursrrur = j;
        this.cleanedAndPointers = i << 16;
    }

    /**
     * Retries the compare-and-set until it adds one pointer (65536). If a read shows the word at
     * rob() on a segment that is not the tail, it returns false and changes nothing.
     */
    public final boolean brsr() {
        int i;
        boolean z;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = orbooroer;
        do {
            i = atomicIntegerFieldUpdater.get(this);
            z = true;
            if (i == rob() && !isTail()) {
                z = false;
            }
            if (!z) {
                return false;
            }
        } while (!orbooroer.compareAndSet(this, i, i + 65536));
        return true;
    }

    /**
     * Drops one pointer; true tells the caller the segment now counts as removed.
     */
    public final boolean bobrb() {
        return orbooroer.addAndGet(this, -65536) == rob() && !isTail();
    }

    @Override
    public boolean isRemoved() {
        return orbooroer.get(this) == rob() && !isTail();
    }

    /**
     * Adds one cleaned slot and unlinks the segment through remove() once the whole word reaches
     * rob().
     */
    public final void rosewewr() {
        if (orbooroer.incrementAndGet(this) == rob()) {
            remove();
        }
    }
}
