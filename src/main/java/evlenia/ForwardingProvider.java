/*
 * Provider whose target is set after it is built, so it can be handed out before the value it
 * forwards to exists. setDelegate must run once before get.
 */
package evlenia;

public final class ForwardingProvider<T> implements LinkedProvider<T> {
    public ValueProvider<T> delegate;

    /**
     * The first argument is cast to ForwardingProvider. A second call on the same provider throws.
     */
    public static <T> void setDelegate(ValueProvider<T> delegate, ValueProvider<T> newDelegate) {
        Preconditions2.checkNotNull(newDelegate);
        ForwardingProvider<T> provider = (ForwardingProvider<T>) delegate;
        if (provider.delegate != null) {
            // the delegate may be set only once
            throw new IllegalStateException();
        }
        provider.delegate = newDelegate;
    }

    @Override
    public T get() {
        ValueProvider<T> delegate = this.delegate;
        // Calling get before any delegate is set throws.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

    /** Sets this instance's delegate. */
    @Deprecated
    public void setDelegateDeprecated(ValueProvider<T> delegate) {
        setDelegate(this, delegate);
    }

    public ValueProvider<T> getDelegate() {
        return Preconditions2.checkNotNull(delegate);
    }
}
