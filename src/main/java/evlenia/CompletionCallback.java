package evlenia;

/** How a request ended: done, or failed with an error (CallbackHolder hands the task's end on to it). */
public interface CompletionCallback {
    void onSuccess();

    void onFailure(NamedValue2 error);
}
