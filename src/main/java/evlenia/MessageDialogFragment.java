/*
 * Shows a centred, full-width dialog with two buttons, whose title and message come from string
 * resources chosen by an integer type read from the fragment arguments. Confirm runs onConfirm and
 * logs. It then opens WelcomeActivity, starts AppManager's fallback activity, or reports false to
 * AppManager's listener. Finally it finishes any activity given through setActivity and dismisses.
 * Skip runs onCancel, logs and dismisses. The setters take effect only if called before the button
 * is clicked.
 */
package evlenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;
import renvavik.WelcomeActivity;

public class MessageDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView titleView;

    public TextView messageView;

    public TextView confirmButton;

    public TextView skipButton;

    /**
     * Read from the arguments; it only changes the message shown for the group types 26 to 33.
     */
    public boolean showRetry = false;

    /**
     * When true, confirm opens WelcomeActivity instead of taking the AppManager fallback or
     * listener path.
     */
    public boolean isAdMode = false;

    public boolean keepOpen = false;

    /**
     * Selects the title, message, click analytics and logged label. It stays 0 when there are no
     * arguments, and 0 matches no branch in bindViews or trackClick.
     */
    public int type;

    /**
     * Run on confirm before logging and navigation; a null value is skipped.
     */
    public Runnable onConfirm;

    /**
     * Run only from the skip-button branch of onClick; a null value is skipped.
     */
    public Runnable onCancel;

    public Dialog dialog;
    /**
     * Finished after confirm so the screen that showed the dialog closes too; null leaves it open.
     */
    public Activity activity;

    public MessageDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.setContentView(R.layout.fragment_message_dialog);
        // Back press and outside touch close the dialog without going through onClick, so neither
        // callback nor log call runs.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MessageDialogAnimation);

        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog window to the full width while its height follows the content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        // Must run before bindViews, which reads type and showRetry to pick the text.
        readArguments();

        bindViews(dialog);

        return dialog;
    }

    public final void bindViews(Dialog dialog) {

        titleView = dialog.findViewById(R.id.dialog_title);
        messageView = dialog.findViewById(R.id.dialog_message);
        confirmButton = dialog.findViewById(R.id.confirm_button);
        skipButton = dialog.findViewById(R.id.skip_button);

        confirmButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // Types not listed here, such as 4 or the default 0, leave the layout's own text in place.
        if (type == 1) {

            titleView.setText(R.string.dialog_type1_title);
            messageView.setText(R.string.dialog_type1_message);
        } else if (type == 3) {

            titleView.setText(R.string.dialog_type3_title);
            messageView.setText(R.string.dialog_type3_message);
        } else if (type == 2) {

            titleView.setText(R.string.dialog_type2_title);
            messageView.setText(R.string.dialog_type2_message);
        } else if (type == 6) {

            titleView.setText(R.string.dialog_type6_title);
            messageView.setText(R.string.dialog_type6_message);
        }
        else if (type == 7) {

            titleView.setText(R.string.dialog_type7_title);
            messageView.setText(R.string.dialog_type7_message);
        } else if (type == 8) {

            // Type 8 reuses the type 7 strings.
            titleView.setText(R.string.dialog_type7_title);
            messageView.setText(R.string.dialog_type7_message);
        } else if (type == 5) {

            titleView.setText(R.string.dialog_type5_title);
            messageView.setText(R.string.dialog_type5_message);
        } else if (type == 18) {

            titleView.setText(R.string.dialog_type18_title);
            messageView.setText(R.string.dialog_type18_message);
        }else if (type == 30
                || type == 31
                || type == 32
                || type == 33
                || type == 28
                || type == 27
                || type == 26
                || type == 29) {
            titleView.setText(R.string.dialog_group_title);
            // Within the group types the title is fixed and only the message changes with
            // showRetry.
            if(showRetry) {
                messageView.setText(R.string.dialog_group_retry_message);
            }else{
                messageView.setText(R.string.dialog_group_message);
            }



        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            // Analytics runs first, so the event is recorded even if onConfirm or the navigation
            // below throws.
            trackClick();
            if (onConfirm != null) onConfirm.run();
            EventLogger.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (isAdMode) {

                WelcomeActivity.start(getContext());
            }else{
                // This branch and the listener branch are only reached when isAdMode is false.
                if(AppManager.getInstance().openFallbackOnConfirm) {
                    Intent mainActivity = new Intent(getContext(), AppManager.getInstance().fallbackClass);
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
                    if (!(getContext() instanceof Activity)) {
                        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mainActivity.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
                    startActivity(mainActivity);
                }else{

                    if(AppManager.getInstance().getListener()!=null){
                        // The listener receives false here; nothing in this class reports true.
                        AppManager.getInstance().getListener().onResult(false);
                    }
                }
            }

            if(activity!=null){
                activity.finish();
            }


            // Allowing state loss avoids the IllegalStateException that a plain dismiss throws
            // once the host has saved its state.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.skip_button) {
            if (onCancel != null) onCancel.run();
            EventLogger.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}));

            dismissAllowingStateLoss();
        }
    }

    /**
     * Logs an analytics event only for types 1, 2, 3, 6, 8 and 18. Types 5, 7, 26 to 33 and any
     * other value log nothing.
     */
    public final void trackClick() {

        if(type== 1){
            Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }else if(type== 3){
            Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }else if(type== 2){
            Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }else if(type== 6){
            Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }else if(type== 8){
            Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }else if(type== 18){
            Analytics.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void readArguments() {
        Bundle args = getArguments();
        // Without arguments, the three flags stay false and type stays 0.
        if (args != null) {
            showRetry = args.getBoolean(StringCodec.decode(new byte[]{}, new byte[]{}));
            type = args.getInt(StringCodec.decode(new byte[]{}, new byte[]{}));
            isAdMode = args.getBoolean(StringCodec.decode(new byte[]{}, new byte[]{}));
            keepOpen = args.getBoolean(StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        // Maps each type to a label for logParam. Type 8 and type 0 are not listed, so they fall
        // to the last branch and share its label.
        String type1;
        if (type == 1) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if(type== 4){
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if(type== 3){
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        } else if (type == 2) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 5) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 6) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 7) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 18) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 30) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 31) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 32) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 33) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 28) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 26) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 27) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else if (type == 29) {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }else {
            type1 = StringCodec.decode(new byte[]{}, new byte[]{});
        }



        // Runs each time onCreateDialog builds the dialog, including when the fragment is
        // recreated.
        EventLogger.logParam(StringCodec.decode(new byte[]{}, new byte[]{}), type1);
    }
    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void setOnCancel(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public void setActivity(Activity activity1) {
        this.activity = activity1;
    }
}
