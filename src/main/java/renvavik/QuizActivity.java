package renvavik;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.AppConfig;
import evlenia.DateUtils;
import evlenia.StringDecoder;
import evlenia.QuizBean;
import evlenia.ActivityStack;
import evlenia.GameManager;
import evlenia.EventLogger;
import evlenia.BaseActivity3;

public class QuizActivity extends BaseActivity3 {

    public ConstraintLayout startLayout;
    public TextView quizTitle;
    public TextView answerOneText;
    public TextView answerTwoText;
    public ImageView closeButton;
    public View actionButton;
    public String quizId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz_prompt;
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.status_bar_view)
                .statusBarDarkFont(true).transparentNavigationBar().init();
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ActivityStack.getInstance().finishActivity(InterstitialActivity.class);
        ActivityStack.getInstance().finishActivity(ErrorActivity.class);
        ActivityStack.getInstance().finishActivity(WeatherActivity.class);
        ActivityStack.getInstance().finishActivity(NewsDetailActivity2.class);
        ActivityStack.getInstance().finishActivity(CustomContentActivity.class);
        ActivityStack.getInstance().finishActivity(DetailActivity.class);
        loadFromIntent();

    }

    public final void loadFromIntent() {

        Intent intent = getIntent();
        quizId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initViews();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            reportEvent(quizId,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public final void initViews() {

        actionButton = findViewById(R.id.btn_action);
        startLayout = findViewById(R.id.layout_content);
        closeButton = findViewById(R.id.iv_quiz_close);

        quizTitle = findViewById(R.id.tv_quiz_title);
        answerOneText = findViewById(R.id.tv_quiz_answer_one);
        answerTwoText = findViewById(R.id.tv_quiz_answer_two);

        QuizBean quiz = GameManager.getInstance().getQuiz();
        if (quiz != null) {
            try {
                quizTitle.setText(quiz.getQuizTitle());
                answerOneText.setText(quiz.getQuizAnswer().get(0).getOptionsStr());
                answerTwoText.setText(quiz.getQuizAnswer().get(1).getOptionsStr());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        closeButton.setOnClickListener(this::onCloseClick);
        startLayout.setOnClickListener(this::onStartClick);
        actionButton.setOnClickListener(this::onActionClick);

    }

    public final void reportEvent(String quizId, String id){
        String date = DateUtils.getCurrentDate();
        EventLogger.logQuizEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), date, quizId, id);
    }

    // The configured value decides what the action button does: 1 closes, 2 starts the quiz.
    private void onActionClick(View v) {

        int buttonAction = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            buttonAction = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } else {
            buttonAction = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        if (buttonAction == 1) {
            finish();
        } else if (buttonAction == 2) {
            startQuiz();
        }

    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onStartClick(View v) {
        startQuiz();
    }

    public final void startQuiz() {
        Intent intent = new Intent(this, QuizActivity2.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), quizId);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 208);
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }
}
