/*
 * Placeholder provider whose real ValueProvider is attached once, after construction; get()
 * forwards to it. The static setter enforces the single assignment, and get and getDelegate fail
 * while no delegate is set.
 */
package evlenia;

public final class DelegateProvider<T> implements ValueFactory<T> {
  public ValueProvider<T> delegate;

  public DelegateProvider() {
  }

  @Deprecated
  public void setDelegateLegacy(ValueProvider<T> newDelegate) {
    setDelegate(this, newDelegate);
  }

  /**
   * The target must be a DelegateProvider, or the cast throws ClassCastException. A null delegate
   * is rejected by checkNotNull, and a second assignment throws IllegalStateException.
   */
  public static<T> void setDelegate(ValueProvider<T> target, ValueProvider<T> newDelegate) {
    Checks.checkNotNull(newDelegate);
    DelegateProvider provider = (DelegateProvider)target;
    if(provider.delegate != null) {
      throw new IllegalStateException();
    } else {
      provider.delegate = (ValueProvider)newDelegate;
    }
  }

  public ValueProvider<T> getDelegate() {
    return (ValueProvider) Checks.checkNotNull(this.delegate);
  }

  /**
   * Calling get before a delegate is set throws IllegalStateException instead of returning null.
   */
  @Override
  public T get() {
    ValueProvider<T> provider = this.delegate;
    if(provider == null) {
      throw new IllegalStateException();
    } else {
      return provider.get();
    }
  }
}
