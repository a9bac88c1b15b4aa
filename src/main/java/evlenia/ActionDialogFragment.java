/*
 * Shows a full-screen dialog that cannot be cancelled and is configured by a mode and an image
 * height read from its arguments. onCreateDialog first builds and sizes the window, then calls
 * readArguments. readArguments either dismisses the dialog when no mode is given or calls
 * bindViews, which needs the dialog field already set. Taps on five button ids are forwarded to
 * the ActionListener as confirm, skip or retry, some of them also logged through EventTracker.
 * Every handled tap then dismisses the dialog. The back key is consumed, so the buttons are the
 * only way out.
 */
package evlenia;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class ActionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * -1 means no mode was given. Modes 0 and 2 share one layout and mode 1 uses another; any
     * other value leaves the views as the layout inflates them.
     */
    public int mode;
    /**
     * Pixel height given to the top image view. It defaults to 0 when the argument is missing.
     */
    public int imageHeight;
    public android.app.Dialog dialog;
    public ImageView icon;
    public TextView titleText, countText;
    public TextView waitText, waitTextAlt, secondButton, primaryButton;

    public androidx.constraintlayout.widget.Group contentGroup, alternateGroup;
    /**
     * May be null; every click branch checks it before calling, and dismisses either way.
     */
    public ActionListener listener;

    /**
     * getArguments must be non-null here, or the first getInt throws.
     */
    public final void readArguments() {
        Bundle arguments = getArguments();
        mode = arguments.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        Application application = AppEnvironment.application;
        if (application != null) {
            DensityUtils.dpToPx(25);
        }
        imageHeight = arguments.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        // With mode -1 the views are never bound and the dialog is dismissed at once.
        if (mode == -1) {
            // There's no mode to handle
            dismissAllowingStateLoss();
        } else {
            bindViews();
        }
    }

    @Override
    public void onClick(View v) {
        // The ids pair up: brrsw and obbs call onConfirm, sbsr and rtsuuwror call onSkip, and
        // robbo calls onRetry. brrsw, sbsr and robbo also log an event first. Any other id does
        // nothing.
        if (v.getId() == R.id.brrsw) {
            EventTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.obbs) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.sbsr) {
            EventTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onSkip();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.rtsuuwror) {
            if (listener != null) {
                listener.onSkip();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.robbo) {
            EventTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onRetry();
            }
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog cannot be cancelled by touch, and the key listener swallows back presses, so
        // the user can leave only through a button.
        dialog = new android.app.Dialog(getContext(), R.style.wrsbosos);
        dialog.setContentView(R.layout.rbsrbs);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));

        final android.view.Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and height, the fullscreen flags and, from API 28, the short-edges cutout
        // mode together make the dialog cover the whole display, including the cutout area.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(lp);

        // Runs only after setContentView, because bindViews looks up its views inside this dialog.
        readArguments();

        return dialog;
    }

    public final void bindViews() {
        View topIcon = dialog.findViewById(R.id.rbrbbsbr);
        ViewGroup.LayoutParams topIconLP = topIcon.getLayoutParams();
        topIconLP.height = imageHeight;
        topIcon.setLayoutParams(topIconLP);

        icon = dialog.findViewById(R.id.obrrsobse);
        contentGroup = dialog.findViewById(R.id.rtoeewr);
        alternateGroup = dialog.findViewById(R.id.rrrrur);
        titleText = dialog.findViewById(R.id.weobt);

        countText = dialog.findViewById(R.id.eourwbrr);
        // Shows the current timeout value from GameManager's counters.
        countText.setText(String.valueOf(GameManager.getInstance().getCounters().getTimeout()));
        dialog.findViewById(R.id.brrsw).setOnClickListener(this);
        dialog.findViewById(R.id.sbsr).setOnClickListener(this);
        dialog.findViewById(R.id.obbs).setOnClickListener(this);

        waitText = dialog.findViewById(R.id.rbtbbwre);
        waitTextAlt = dialog.findViewById(R.id.wrsure);

        // Countdown value from AppManager, 60 when unset. It is appended to a prefix on both wait
        // texts, so a stored 30 shows as that prefix followed by "30".
        int countdown = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
        waitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + countdown);
        waitTextAlt.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + countdown);

        primaryButton = dialog.findViewById(R.id.rtsuuwror);
        primaryButton.setOnClickListener(this);
        secondButton = dialog.findViewById(R.id.robbo);
        secondButton.setOnClickListener(this);

        // Modes 0 and 2 show the content group and the second button. Mode 1 shows the alternate
        // group, hides the second button with INVISIBLE so its space is kept, logs the timeout
        // count, and formats that count into the primary button's text.
        switch (mode) {
            case 0:
            case 2:
                icon.setImageResource(R.drawable.bro);
                titleText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                titleText.setText(getString(R.string.obobub));
                secondButton.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.VISIBLE);
                alternateGroup.setVisibility(View.GONE);
                break;
            case 1:
                icon.setImageResource(R.drawable.ubrr);
                titleText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                titleText.setText(getString(R.string.botworow));
                secondButton.setVisibility(View.INVISIBLE);
                contentGroup.setVisibility(View.GONE);
                alternateGroup.setVisibility(View.VISIBLE);
                int count = GameManager.getInstance().getCounters().getTimeout();
                EventTracker.trackValue(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                primaryButton.setText(String.format(getResources().getString(R.string.rrt), count));
                break;
        }
    }

    /**
     * Returns true only for a back key down event, which consumes it; the matching up event and
     * all other keys return false.
     */
    public static boolean onKeyBack(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onConfirm();

        void onSkip();

        void onRetry();
    }
}
