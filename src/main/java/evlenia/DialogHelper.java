/*
 * Shows dialogs in two separate ways. WebView JavaScript alerts, confirms and prompts become
 * AlertDialogs that are shown at once and answer their JsResult. CustomDialogs instead go through
 * a FIFO queue in which only the head is shown. enqueue adds a dialog at the tail and shows it if
 * it is now the head. onDismissed must be called when a queued dialog closes so that the next one
 * appears.
 */
package evlenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * Shows the browser's dialogs: the page's JS alert/confirm/prompt, and queued dialogs one at a
 * time.
 */
public final class DialogHelper {

    public static WeakReference<Dialog> currentDialog = new WeakReference<>(null);
    public static final ArrayDeque<CustomDialog> queue = new ArrayDeque<>();

    // Shows the dialog at once when no queued dialog is showing, else after the ones before it.
    public static void enqueue(CustomDialog dialog) {
        // Removing first means a dialog is queued only once: enqueuing a waiting dialog again
        // moves it to the tail.
        queue.remove(dialog);
        queue.add(dialog);
        // The dialog is shown only when it is the head; otherwise onDismissed shows it once every
        // dialog ahead of it has closed.
        if (queue.peek() == dialog) {
            show(dialog);
        }
    }

    public static void show(CustomDialog dialog) {
        // Ignores null and dialogs already on screen, so showing the current head again does
        // nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    // Called when a queued dialog is closed: the next one shows.
    public static void onDismissed(CustomDialog dialog) {
        // Removing a dialog that is not queued leaves the queue unchanged, but the current head is
        // still shown if it is hidden.
        queue.remove(dialog);
        CustomDialog next = queue.peek();
        if (next != null) {
            show(next);
        }
    }

    public static void showJsDialog(Activity activity, String title, String message, JsResult result) {
        // OK confirms and Cancel cancels; back or an outside touch also calls result.cancel, so
        // the page's JavaScript call gets an answer.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (d, which) -> result.cancel())
                .setOnCancelListener(d -> result.cancel())
                .create();
        // Only a weak reference is kept, so remembering the last JavaScript dialog does not stop
        // it or its Activity from being garbage-collected.
        currentDialog = new WeakReference<>(dialog);
        dialog.show();
    }

    public static void showJsPromptDialog(Activity activity, String title, String message, String defaultValue,
                                          JsPromptResult result) {
        EditText input = new EditText(activity);
        input.setText(defaultValue);
        // OK returns whatever is in the input field, which starts out holding defaultValue.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> result.confirm(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> result.cancel())
                .setOnCancelListener(d -> result.cancel())
                .create();
        currentDialog = new WeakReference<>(dialog);
        dialog.show();
    }
}
