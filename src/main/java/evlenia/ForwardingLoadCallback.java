/*
 * Passes a load outcome to the attached ResultCallback: success or failure notifies it and then
 * clears it, and finish clears it without notifying.
 */
package evlenia;

public final class ForwardingLoadCallback extends AdTask {
  /**
   * Volatile so that a callback set or cleared on one thread is seen by another.
   */
  public volatile ResultCallback callback;

  @Override
  public void onFailure(final NamedValue2 errorWrapper) {
    if (callback != null) {
      callback.onError(errorWrapper);
    }
    callback = null;
  }

  @Override
  public void onSuccess() {
    if (callback != null) {
      callback.onComplete();
    }
    callback = null;
  }

  @Override
  public void onFinish() {
    callback = null;
  }

  public void setCallback(ResultCallback callback) {
    this.callback = callback;
  }
}
