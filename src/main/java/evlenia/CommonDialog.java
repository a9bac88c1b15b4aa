/*
 * Shows a themed dialog with a title, a message and two buttons, and runs the optional positive or
 * negative Function0 callback after a button click dismisses it. Each showDialog call first checks
 * that the host Activity is alive and dismisses any dialog still showing. It then creates a fresh
 * Dialog from the shared builder, shows it, swaps in the common_dialog layout, and fills and
 * styles that layout's views. The string-based and resource-based entry points both reach
 * showDialog through showDialogDefaults, whose bit flags substitute defaults for omitted
 * arguments. The dialog, message view and positive button fields keep the last shown dialog's
 * objects, so the setters and dismiss can act on it later.
 */
package evlenia;

import android.app.Activity;
import com.peltalio.browser.R;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SourceDebugExtension("SMAP\nDialogCommon.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DialogCommon.kt\ncom/manage/file/battery/widget/DialogCommon\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,193:1\n1#2:194\n*E\n")
public final class CommonDialog {

    @NotNull
    public final Context context;
    /**
     * Run after the positive button dismisses the dialog; null means the click only dismisses.
     */
    @Nullable
    public final Function0<Unit> positiveCallback;
    /**
     * Run after the negative button dismisses the dialog; null means the click only dismisses.
     */
    @Nullable
    public final Function0<Unit> negativeCallback;
    /**
     * Created once in the constructor; every showDialog call creates a new Dialog from this same
     * builder.
     */
    @Nullable
    public AlertDialog.Builder builder;
    /**
     * Holds the most recently created dialog, or null before the first showDialog; each call
     * replaces it, and dismiss does not clear it.
     */
    @Nullable
    public Dialog dialog;
    /**
     * The message and positive-button views of the last shown dialog; both are null until
     * showDialog runs, so the text setters do nothing before then.
     */
    @Nullable
    public TextView messageView;
    @Nullable
    public TextView positiveButton;

    public CommonDialog(@NotNull Context context, @Nullable Function0<Unit> positiveCallback, @Nullable Function0<Unit> negativeCallback) {
        this.context = context;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
        // R.style.common_dialog themes every dialog this builder creates.
        this.builder = new AlertDialog.Builder(context, R.style.common_dialog);
    }

    // Show dialog using string resources
    public final void showResDialog(@StringRes int title, @StringRes int message,
                                    @StringRes int positive, @StringRes int negative, boolean cancelable) {
        // The trailing 96 sets flag bits 32 and 64 (32 + 64), so showDialogDefaults passes a null
        // text alignment and a null positive color, while the four strings and cancelable go
        // through unchanged.
        showDialogDefaults(this,
                ResourceUtils.getString(title, null, 1, null),
                ResourceUtils.getString(message, null, 1, null),
                ResourceUtils.getString(positive, null, 1, null),
                ResourceUtils.getString(negative, null, 1, null),
                cancelable, null, null, 96, null);
    }

    // Show dialog using string resource IDs with defaults
    public static void showResDialogDefaults(CommonDialog commonDialog, int title, int message, int positive, int negative, boolean cancelable, int defaultFlags, Object marker) {
        // Bit 16 forces a non-cancelable dialog; for example, flags 16 with cancelable true gives
        // a dialog that neither the Back key nor an outside tap closes.
        if ((defaultFlags & 16) != 0) cancelable = false;
        commonDialog.showResDialog(title, message, positive, negative, cancelable);
    }

    // Show dialog using direct strings
    public final void showDialog(@NotNull String title, @NotNull String message,
                                 @NotNull String positive, @NotNull String negative, boolean cancelable,
                                 @Nullable Integer textAlign, @Nullable Integer positiveColor) {
        // Check if activity is alive before showing dialog
        if (!isActivityAlive()) return;

        // Close existing dialog if showing
        if (isDialogShowing()) dismiss();

        // Build and configure dialog
        dialog = builder != null ? builder.create() : null;
        // One flag drives both Back-key cancel and cancel on outside touch, so the two always
        // match.
        if (dialog != null) dialog.setCancelable(cancelable);
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancelable);
        // show() runs AlertDialog's own content setup, so the window.setContentView below must
        // come after it or the builder's layout would replace the custom one.
        if (dialog != null) dialog.show();

        // Resize dialog window
        WindowManager.LayoutParams attributes;
        Window window = dialog != null ? dialog.getWindow() : null;
        attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Width is the display width minus DensityUtils.dpToPx(64); for example, on a
            // 1080px-wide display where that call returns 176, the window is 904px wide.
            attributes.width = context.getResources().getDisplayMetrics().widthPixels -
                    DensityUtils.dpToPx(64);
        }

        // Dim the background behind the dialog
        if (dialog != null) {
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // Dims the content behind the dialog to 30% of full dimming.
                window2.setDimAmount(0.3f);
            }
        }

        // Set dialog layout
        if (dialog != null) {
            Window w = dialog.getWindow();
            // Replaces the window content with common_dialog; every findViewById below searches
            // this layout, and if the window is null, all lookups yield null and the filling steps
            // are skipped.
            if (w != null) w.setContentView(R.layout.common_dialog);
        }

        // Get references to dialog UI elements
        TextView msgTextView = null;
        TextView posButton = null;
        TextView titleTextView = null;
        Window win;

        titleTextView = dialog != null && (win = dialog.getWindow()) != null
                ? (TextView) win.findViewById(R.id.dialog_title)
                : null;

        msgTextView = dialog != null && (win = dialog.getWindow()) != null
                ? (TextView) win.findViewById(R.id.dialog_message)
                : null;
        // Kept in fields so setMessageTextSize, setMessageTextColor and setPositiveTextColor can
        // restyle this dialog after it is shown.
        messageView = msgTextView;

        posButton = dialog != null && (win = dialog.getWindow()) != null
                ? (TextView) win.findViewById(R.id.dialog_positive)
                : null;
        positiveButton = posButton;

        TextView negButton = null;
        if (dialog != null) {
            Window w = dialog.getWindow();
            negButton = w != null ? (TextView) w.findViewById(R.id.dialog_negative) : null;
        }

        // Set title
        if (!TextUtils.isEmpty(title)) {
            // An empty or null title hides the title view with GONE so it takes no space;
            // otherwise the view is shown with the text.
            if (titleTextView != null) titleTextView.setVisibility(View.VISIBLE);
            if (titleTextView != null) titleTextView.setText(title);
        } else {
            if (titleTextView != null) titleTextView.setVisibility(View.GONE);
        }

        // Set message
        if (!TextUtils.isEmpty(message)) {
            if (messageView != null) messageView.setVisibility(View.VISIBLE);
            if (messageView != null) messageView.setText(message);
        } else {
            if (messageView != null) messageView.setVisibility(View.GONE);
        }

        // Set button texts
        if (!TextUtils.isEmpty(positive) && positiveButton != null) {
            // An empty positive or negative string leaves the layout's own button text in place.
            positiveButton.setText(positive);
        }
        if (!TextUtils.isEmpty(negative) && negButton != null) {
            negButton.setText(negative);
        }

        // Set click listeners
        if (negButton != null) {
            // Dismisses first, then runs negativeCallback if one is set; the callback is read
            // through the static accessor at click time.
            class NegativeClickListener extends Lambda implements Function1 {
                @Override
                public Object invoke(Object p1) {
                    invoke((View) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View view) {
                    dismiss();
                    Function0 negativeCallback = CommonDialog.getNegativeCallback(CommonDialog.this);
                    if (negativeCallback != null) {
                        negativeCallback.invoke();
                    }
                }

                NegativeClickListener() {
                    super(1);
                }
            }
            CommonExtKt.setOnSingleClickListenerDefault(negButton, 0L, new NegativeClickListener(), 1, null);
        }

        // Apply optional styling
        if (textAlign != null && titleTextView != null) {
            // textAlign is a gravity value that applies only to the title, not to the message.
            titleTextView.setGravity(textAlign.intValue());
        }
        if (positiveColor != null && positiveButton != null) {
            // positiveColor is a color resource ID resolved through ContextCompat.getColor, not a
            // packed color value.
            positiveButton.setTextColor(ContextCompat.getColor(context, positiveColor.intValue()));
        }

        if (positiveButton != null) {
            class PositiveClickListener extends Lambda implements Function1 {
                @Override
                public Object invoke(Object p1) {
                    invoke((View) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View view) {
                    // Dismiss runs before positiveCallback, so the callback sees the dialog
                    // already closed.
                    dismiss();
                    Function0 positiveCallback = CommonDialog.getPositiveCallback(CommonDialog.this);
                    if (positiveCallback != null) {
                        positiveCallback.invoke();
                    }
                }

                PositiveClickListener() {
                    super(1);
                }
            }
            CommonExtKt.setOnSingleClickListenerDefault(positiveButton, 0L, new PositiveClickListener(), 1, null);
        }

        // UI Styling
        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                CardView card = w.findViewById(R.id.dialog_card);
                if (card != null) {
                    card.setBackgroundResource(R.drawable.common_dialog_background);
                }
            }
        }

        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                TextView tv = w.findViewById(R.id.dialog_title);
                if (tv != null) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.common_dialog_text));
                }
            }
        }

        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                TextView tv = w.findViewById(R.id.dialog_message);
                if (tv != null) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.common_dialog_text));
                }
            }
        }

        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                TextView btn = w.findViewById(R.id.dialog_positive);
                if (btn != null) {
                    btn.setBackgroundResource(R.drawable.common_dialog_positive);
                    ResourceUtils.applyTextColor(R.color.common_dialog_positive_text, btn);
                }
            }
        }

        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                TextView btn = w.findViewById(R.id.dialog_negative);
                if (btn != null) {
                    btn.setBackgroundResource(R.drawable.common_dialog_negative);
                    // The negative button always gets white text on its own background drawable.
                    ResourceUtils.applyTextColor(android.R.color.white, btn);
                }
            }
        }
    }

    /**
     * Each flag bit replaces one argument before showDialog is called: 1 empties the title and 2
     * the message, 4 and 8 load the default positive and negative strings, 16 forces
     * non-cancelable, and 32 and 64 null the text alignment and positive color; marker is not
     * read. For example, flags 12 (4 + 8) keeps the title and message but uses both default button
     * labels.
     */
    public static void showDialogDefaults(CommonDialog commonDialog, String title, String message, String positive, String negative, boolean cancelable, Integer textAlign, Integer positiveColor, int defaultFlags, Object marker) {
        String negativeText;
        String positiveText;
        String messageText;
        String titleText;

        if ((defaultFlags & 1) != 0) {
            titleText = "";
        } else {
            titleText = title;
        }
        if ((defaultFlags & 2) != 0) {
            messageText = "";
        } else {
            messageText = message;
        }
        if ((defaultFlags & 4) != 0) {
            positiveText = ResourceUtils.getString(R.string.common_dialog_positive, null, 1, null);
        } else {
            positiveText = positive;
        }
        if ((defaultFlags & 8) != 0) {
            negativeText = ResourceUtils.getString(R.string.common_dialog_negative, null, 1, null);
        } else {
            negativeText = negative;
        }
        boolean finalCancelable = (defaultFlags & 16) != 0 ? false : cancelable;

        commonDialog.showDialog(titleText, messageText, positiveText, negativeText,
                finalCancelable, (defaultFlags & 32) != 0 ? null : textAlign,
                (defaultFlags & 64) != 0 ? null : positiveColor);
    }

    /**
     * Affects only the message view of the last shown dialog and does nothing before showDialog;
     * TextView.setTextSize reads the size as scaled pixels (sp).
     */
    public final void setMessageTextSize(float size) {
        if (messageView != null) {
            messageView.setTextSize(size);
        }
    }

    /**
     * colorRes is a color resource ID; like the other setters, this acts only on the last shown
     * dialog's views.
     */
    public final void setPositiveTextColor(int colorRes) {
        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public final void setMessageTextColor(int colorRes) {
        if (messageView != null) {
            messageView.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    public final void dismiss() {
        Dialog currentDialog = dialog;
        // Skips dismissal when there is no dialog, when its window is gone, or when the context is
        // an Activity that is finishing; a non-Activity context passes the last check.
        if (currentDialog != null && currentDialog.getWindow() != null &&
                (!(context instanceof Activity) || !((Activity) context).isFinishing()) &&
                dialog != null) {
            dismissSafely(dialog);
        }
    }

    public final void dismissSafely(Dialog dialog) {
        // Any Throwable from Dialog.dismiss is caught and wrapped in a Result that is discarded,
        // so a failed dismissal does not reach the caller.
        try {
            Result.Companion companion = Result.Companion;
            dialog.dismiss();
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    public final boolean isDialogShowing() {
        // True only when a dialog exists and reports isShowing.
        return dialog != null && (dialog == null || dialog.isShowing());
    }

    public final boolean isActivityAlive() {
        Dialog currentDialog = dialog;
        // A dialog whose window is null counts as not alive before the Activity is even checked.
        if (currentDialog != null && currentDialog.getWindow() == null) {
            return false;
        }
        // Casts context to Activity, so showDialog needs an Activity context; the dialog is shown
        // only while that Activity is neither finishing nor destroyed.
        return !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final Dialog getDialog() {
        return this.dialog;
    }

    /**
     * Replacing the dialog here redirects dismiss and isDialogShowing, but not messageView or
     * positiveButton.
     */
    public final void setDialog(@Nullable Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Static accessors that the click listener classes inside showDialog read.
     */
    public static final Function0<Unit> getPositiveCallback(CommonDialog commonDialog) {
        return commonDialog.positiveCallback;
    }

    public static final Function0<Unit> getNegativeCallback(CommonDialog commonDialog) {
        return commonDialog.negativeCallback;
    }
}
