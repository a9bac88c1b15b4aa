/*
 * Gives every forecast callback an empty default body, so subclasses override only the events they
 * need.
 */
package evlenia;

public abstract class ForecastCallbacks {

    public void onStart2() {}

    public void onWarning(String warning) {}

    public void onComplete() {}

    public void onTitle(String title) {}

    public void onFinish() {}

    public void onClosed() {}

    public void onDismiss() {}

    public void onError() {}

    public void onRetry() {}

    public void onFailure() {}
}
