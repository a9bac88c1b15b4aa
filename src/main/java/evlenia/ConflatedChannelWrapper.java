/*
 * Presents a ConflatedChannel as a BroadcastChannel by forwarding each overridden method, plus
 * getValue and getValueOrNull, to the one channel field. The wrapper keeps no state of its own, so
 * subscribing, sending, closing and cancelling all act on that shared channel. A wrapper either
 * builds a fresh channel, takes a given one, or builds a fresh one and sends a first value into
 * it.
 */
package evlenia;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * A conflated channel wrapper
 */
@Deprecated2(level = DeprecationLevel.WARNING, message = "ConflatedBroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
@ObsoleteCoroutinesApi
public final class ConflatedChannelWrapper<E> implements BroadcastChannel<E> {

    /**
     * Public and final: callers can reach the channel directly without going through the wrapper,
     * and the reference never changes after construction.
     */
    @NotNull
    public final ConflatedChannel<E> channel;

    public ConflatedChannelWrapper() {
        this(new ConflatedChannel<>(-1));
    }

    public ConflatedChannelWrapper(final ConflatedChannel<E> channel) {
        this.channel = channel;
    }

    public ConflatedChannelWrapper(final E value) {
        this();

        // The first value can only be sent after this() has created the channel, because send
        // forwards to the channel field.
        send(value);
    }

    public final E getValue() {
        return channel.getValue();
    }

    @Nullable2
    public final E getValueOrNull() {
        return channel.getValueOrNull();
    }

    @NotNull
    @Override
    public ReceiveChannel<E> openSubscription() {
        return channel.openSubscription();
    }

    @Nullable2
    @Override
    public Object sendSuspend(E element, @NotNull Continuation<? super Unit> continuation) {
        return channel.sendSuspend(element, continuation);
    }

    @Deprecated2(level = DeprecationLevel.ERROR, message = "Deprecated in the favour of 'trySend' method", replaceWith = @ReplaceWith(expression = "trySend(element).isSuccess", imports = {}))
    @Override
    public boolean offer(E element) {
        return channel.offer(element);
    }

    @Override
    public boolean isClosedForSend() {
        return channel.isClosedForSend();
    }

    @Override
    public boolean close(@Nullable2 Throwable cause) {
        return channel.close(cause);
    }

    @Override
    public void cancel(final @Nullable2 CancellationException cause) {
        channel.cancel(cause);
    }

    @NotNull
    @Override
    public Object send(final E element) {
        return channel.send(element);
    }

    @NotNull
    @Override
    public SelectClause<E, SelectInstance<E>> onSend() {
        // The cast goes through the raw SelectClause type because Java cannot cast directly
        // between differently parameterized generic types, so the result is an unchecked cast.
        return (SelectClause<E, SelectInstance<E>>) (SelectClause) channel.onSend();
    }

    @Deprecated2(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    @Override
    public boolean cancelImpl(Throwable cause) {
        return channel.cancelImpl(cause);
    }

    @Override
    public void invokeOnClose(@NotNull Function1<? super Throwable, Unit> handler) {
        channel.invokeOnClose(handler);
    }
}
