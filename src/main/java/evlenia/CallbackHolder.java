/*
 * Passes a single success or failure on to the stored callback and then clears it, so later
 * notifications reach nothing. onFinish clears the callback without notifying.
 */
package evlenia;

public final class CallbackHolder extends AdTask {

    public CompletionCallback callback;

    @Override
    public void onFailure(NamedValue2 status) {
        if (callback != null) {
            callback.onFailure(status);
        }
        // Cleared even when the callback was already null, so a second onFailure or onSuccess call
        // is a no-op.
        callback = null;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
        callback = null;
    }

    @Override
    public void onFinish() {
        callback = null;
    }

    public void setCallback(CompletionCallback callback) {
        this.callback = callback;
    }
}
