/*
 * Full-screen dialog fragment that cannot be cancelled and shows one of three quiz result layouts,
 * chosen by an integer state from its arguments. onCreateDialog sets up the window and then calls
 * readArguments, which reads the state, height and quiz, saves the state to Prefs, and calls
 * bindViews. bindViews finds the views, registers this class as their click listener and calls
 * showState, which makes the matching layout visible. That order is required, since views exist
 * only after setContentView and showState needs both views and quiz. Clicks are passed to the
 * listener given to setListener, after which the dialog dismisses itself.
 */
package evlenia;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class QuizResultDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView counterText;
    public TextView answerText;
    public TextView state3Action;
    public TextView quizTitleText;
    public TextView quitButton;
    public TextView continueButton;
    public TextView primaryButton;
    /**
     * 1, 2 and 3 each select a layout; any other value makes showState dismiss the dialog.
     */
    public int state;
    public TextView titleState3Text;
    public QuizBean quiz;
    public View state2Layout;
    public View state1Layout;
    public View state3Layout;
    public TextView primaryHintText;
    public TextView hintText;
    public TextView thirdButton;

    /**
     * Null until setListener is called; while it is null, clicks do nothing and the dialog stays
     * open.
     */
    public QuizResultDialog.QuizActionListener listener2;
    /**
     * Height in pixels applied to the content container; it is 0 when the argument is absent.
     */
    public int dialogHeight;
    public Dialog dialog;

    public final void readArguments() {
        Bundle args = getArguments();
        // getArguments must not be null here. A missing state key gives 0, which showState treats
        // as unknown and dismisses.
        state = args.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Application application = AppEnvironment.application;
        if (application != null) {
            DensityUtils.dpToPx(25);
        }
        dialogHeight = args.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // The state is written to preferences each time the dialog is created.
        Prefs.putValue(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        // Only state 1 reads quiz, so in the other states the argument may be absent.
        quiz = (QuizBean) args.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bindViews();
    }

    @Override
    public void onClick(View view) {
        // All three buttons report onPrimaryAction. tv_answer, which both continueButton and
        // answerText refer to, reports onSecondaryAction only in state 1.
        if (view.getId() == R.id.btn_primary || view.getId() == R.id.btn_quit || view.getId() == R.id.btn_third) {
            if (listener2 != null) {
                listener2.onPrimaryAction(state);
                dismissAllowingStateLoss();
            }
        } else if (view.getId() == R.id.tv_answer) {
            if (listener2 != null && state == 1) {
                listener2.onSecondaryAction(state);
                dismissAllowingStateLoss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getContext(), R.style.QuizDialog);
        dialog.setContentView(R.layout.dialog_quiz);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The listener returns true for a back key press on its down event, so that press is
        // consumed; with setCancelable(false), back does not close the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> isBackKeyDown(dialog1, keyCode, event));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Display cutout modes exist only from API 28 (P); short-edges lets the full-screen window
        // extend into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The changed attributes take effect only once they are set back on the window.
        window.setAttributes(attrs);
        readArguments();
        return dialog;
    }

    public final void bindViews() {
        View dialogParent = dialog.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams lp = dialogParent.getLayoutParams();
        // The container's height is replaced by the argument value, so a missing height argument
        // leaves it at 0 pixels.
        lp.height = dialogHeight;
        dialogParent.setLayoutParams(lp);

        state1Layout = dialog.findViewById(R.id.layout_state1);
        state2Layout = dialog.findViewById(R.id.layout_state2);
        state3Layout = dialog.findViewById(R.id.layout_state3);

        primaryHintText = dialog.findViewById(R.id.tv_primary_hint);
        continueButton = dialog.findViewById(R.id.tv_answer);
        primaryButton = dialog.findViewById(R.id.btn_primary);
        hintText = dialog.findViewById(R.id.tv_hint);
        quitButton = dialog.findViewById(R.id.btn_quit);
        state3Action = dialog.findViewById(R.id.tv_state3_action);
        thirdButton = dialog.findViewById(R.id.btn_third);

        primaryButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        quizTitleText = dialog.findViewById(R.id.tv_quiz_title);
        // This looks up the same view as continueButton, so text set here appears on the view that
        // triggers the secondary action.
        answerText = dialog.findViewById(R.id.tv_answer);
        counterText = dialog.findViewById(R.id.tv_counter);
        titleState3Text = dialog.findViewById(R.id.tv_state3_title);
        showState();
    }

    public final void showState() {
        if (state == 1) {
            state1Layout.setVisibility(View.VISIBLE);
            quizTitleText.setText(quiz.getQuizTitle());
            // A fixed prefix string is shown before the quiz's right answer.
            answerText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + quiz.getRightAnswer());
            // The same count format string is filled with 1 in state 1 and with 3 in state 3.
            counterText.setText(String.format(getResources().getString(R.string.quiz_count_format), 1));
            primaryHintText.setText(getString(R.string.quiz_state1_hint));
        } else if (state == 2) {
            state2Layout.setVisibility(View.VISIBLE);
            hintText.setText(getString(R.string.quiz_state2_hint));
        } else if (state == 3) {
            state3Layout.setVisibility(View.VISIBLE);
            titleState3Text.setText(String.format(getResources().getString(R.string.quiz_count_format), 3));
            state3Action.setText(getString(R.string.quiz_state3_action));
        } else {
            // An unknown state shows no layout and closes the dialog straight away.
            dismissAllowingStateLoss();
        }
    }

    /**
     * True only for the back key's down event, so the matching up event is not consumed.
     */
    public static boolean isBackKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public interface QuizActionListener {
        void onPrimaryAction(int state);
        void onSecondaryAction(int state);
    }

    public void setListener(QuizResultDialog.QuizActionListener listener) {
        this.listener2 = listener;
    }
}
