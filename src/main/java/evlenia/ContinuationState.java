package evlenia;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationState implements Function1 {
    @NotNull
    public final Job parent;
    @NotNull
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationState.class, "_state");
    // 0: initial, 1: finished, 2: interrupting, 3: interrupted
    @ue0
    private volatile int _state;
    @Nullable
    public kotlinx.coroutines.DisposableHandle disposable;
    public final Thread thread;

    public ContinuationState(@NotNull Job job) {
        this.parent = job;
        Thread thread = Thread.currentThread();
        this.thread = thread;
    }

    public final void getResult() {
        disposable = parent.invokeOnCompletion(true, true, this);
        loop0: while (true) {
            int state = stateUpdater.get(this);
            switch (state) {
                case 0:
                    if (stateUpdater.compareAndSet(this, state, 0)) {
                        break loop0;
                    } else {
                        continue;
                    }
                case 2:
                    break loop0;
                case 3:
                    break loop0;
            }
            illegalState(state);
            throw new InternalException();
        }
    }

    public void cancel(@Nullable Throwable cause) {
        loop0: while (true) {
            int state = stateUpdater.get(this);
            switch (state) {
                case 0:
                    if (!stateUpdater.compareAndSet(this, state, 2))
                        continue;
                    thread.interrupt();
                    stateUpdater.set(this, 3);
                    break loop0;
                case 1:
                    break loop0;
                case 2:
                    break loop0;
                case 3:
                    break loop0;
            }
            illegalState(state);
            throw new InternalException();
        }
    }

    public final void dispose() {
        loop0: while (true) {
            int state = stateUpdater.get(this);
            switch (state) {
                case 0:
                    if (!stateUpdater.compareAndSet(this, state, 1))
                        continue;
                    kotlinx.coroutines.DisposableHandle disposable = this.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    break loop0;
                case 2:
                    continue;
                case 3:
                    Thread.interrupted();
                    break loop0;
            }
            illegalState(state);
            throw new InternalException();
        }
    }

    @Override
    public Object invoke(Object o) {
        cancel((Throwable) o);
        return Unit.INSTANCE;
    }

    public final Void illegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    public final void spin(AtomicIntegerFieldUpdater updater,
                           Function1<? super Integer, Unit> action,
                           Object obj) {
        while (true) {
            int oldValue = updater.get(obj);
            action.invoke(oldValue);
        }
    }
}
