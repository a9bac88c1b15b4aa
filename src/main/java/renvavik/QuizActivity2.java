/*
 * Runs a timed multiple-choice quiz screen. It takes the current question from GameManager,
 * fetching it first when none is cached, fills a RecyclerView of options and starts a 25-second
 * countdown. Answer taps, countdown expiry and the three prop buttons lead to setAnswerFeedback,
 * result dialogs and hint or extra-time props, which read and spend counters held by GameManager.
 * Dialog callbacks lead into an ad flow: startRewardRequest shows a loading dialog and arms a
 * timeout on timerHandler1, then requestReward or requestAd show an ad whose callbacks post
 * MSG_REFRESH or restart the quiz. Views are built only once a quiz exists, so most UI methods
 * assume initOnce has already run.
 */
package renvavik;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.answer_questions.widget.CountDownView;
import com.manage.file.answer_questions.widget.QuizPropsView;

import evlenia.AppManager;
import evlenia.AdLoadCallback;
import evlenia.AdManager;
import evlenia.ActionDialogFragment;
import evlenia.BaseActivity3;
import evlenia.CountdownDialogFragment;
import evlenia.EventLogger;
import evlenia.ForecastCallbacks;
import evlenia.GameManager;
import evlenia.LoadingDialogFragment;
import evlenia.MainHandler3;
import evlenia.NetworkUtils;
import evlenia.Prefs;
import evlenia.QuizAdapter;
import evlenia.QuizAnswer;
import evlenia.QuizBean;
import evlenia.QuizResultDialog;
import evlenia.RetryDialogFragment;
import evlenia.InterstitialAdManager;
import evlenia.StringDecoder;
import evlenia.ToastUtil;

import com.peltalio.browser.R;

import java.util.List;

/**
 * Acts as click listener for the back button and the three prop views, and implements
 * CountdownDialogFragment.ResultListener, whose callbacks are onSuccess and onFailure below.
 */
public class QuizActivity2 extends BaseActivity3 implements View.OnClickListener, CountdownDialogFragment.ResultListener {
    /**
     * Set true when the ad shown by requestReward reports onStart2; onTitle reads it to choose
     * between posting MSG_REFRESH and showing the reward dialog again. It is cleared at the start
     * of every startRewardRequest, on interstitial load and on ad error.
     */
    public boolean rewardPending;
    /**
     * Set when MSG_TIMEOUT fires, so a load failure arriving after the timeout does not also call
     * requestReward.
     */
    public boolean timerExpired;
    public CountDownView countDownView;
    public LottieAnimationView rewardAnimation;
    public LoadingDialogFragment loadingDialog;
    public RecyclerView optionsList;
    public ImageView resultImage;
    public TextView livesText;
    public TextView attemptsText;
    public TextView titleText;
    public TextView coinText;
    public QuizPropsView firstPropsView;
    public QuizPropsView secondPropsView;
    public QuizPropsView thirdPropsView;
    /**
     * Null until GameManager supplies a question; onSuccess and the stage dialog read it without
     * reloading.
     */
    public QuizBean quiz;
    public String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Recomputed in updateQuizUi as the counters' mode plus one and zeroed before restarts and
     * after a wrong answer; onSuccess passes its current value to maybeShowStageDialog.
     */
    public int attempts = 0;
    /**
     * Gates the countdown resume in onResume; it turns false once a question is answered or times
     * out, so returning to the screen does not restart a finished countdown.
     */
    public boolean countdownEnabled = true;
    /**
     * Counts countdown expiries; logged once in onDestroy.
     */
    public int skipCount = 0;
    public long startTime = 0;
    public QuizAdapter quizAdapter;
    /**
     * Makes shuffleCorrectAnswer run at most once per activity instance.
     */
    public boolean needsAnswerFix = true;
    /**
     * Guard for initOnce so views and listeners are bound a single time even when a quiz arrives
     * more than once.
     */
    public boolean viewsInitialized = false;
    public int statusBarHeight;
    /**
     * Length used by every countDownView.start call in this class.
     */
    public static final int COUNTDOWN_SECONDS = 25;
    /**
     * Sent delayed by startRewardRequest as a loading timeout and removed when an ad request takes
     * over.
     */
    public static final int MSG_TIMEOUT = 1;
    /**
     * Posted 100 ms after an ad finishes; handled by restarting the quiz and adding points.
     */
    public static final int MSG_REFRESH = 2;
    /**
     * Created in a field initializer, so the no-argument Handler binds to the main thread's Looper
     * and both messages are handled there.
     */
    public final Handler timerHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIMEOUT:
                    // Marked before anything else so the interstitial failure callback sees the
                    // timeout has won.
                    timerExpired = true;
                    if (loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                    // Timeout path: goes straight to requestAd(true) instead of waiting longer for
                    // the load.
                    onTimerResult(true);
                    break;
                case MSG_REFRESH:
                    // After an ad: restarts the question and grants points.
                    onTimerResult(false);
                    break;
            }
        }
    };
    @Override
    public void onInit(Bundle savedInstanceState) {
        // Start of the time-on-screen measurement that onDestroy logs as elapsed milliseconds.
        startTime = System.currentTimeMillis();
        boolean fromSource1 = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean fromSource2 = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean fromSource3 = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean fromSource4 = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Only the first true extra in this order is logged; with none set the final branch runs.
        if (fromSource1) {
            EventLogger.logPairEventK(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (fromSource2) {
            EventLogger.logPairEventK(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (fromSource3) {
            EventLogger.logPairEventK(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (fromSource4) {
            EventLogger.logPairEventK(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            EventLogger.logPairEventK(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Cached once and handed to the stage and reward dialogs through their argument bundles.
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Either builds the screen now or starts a fetch; until then every view field stays null.
        ensureQuizLoaded();
    }


    @Override
    public boolean enableImmersion() {
        // Sets the quiz status-bar color with light icons here directly before returning false.
        ImmersionBar.with(this)
                .statusBarColor(R.color.quiz_status_bar)
                .statusBarDarkFont(false)
                .init();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume countdown
        if (countdownEnabled && countDownView != null) {
            countDownView.resume();
        }
        // Refresh coin and lives text
        updateHeader();
    }

    @Override
    public void onStart() {
        super.onStart();
        // updateHeader tolerates missing views, so this is harmless before the quiz loads.
        updateHeader();
        AppManager.getInstance().notifyListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the countdown only when views were ever built.
        if (countDownView != null) {
            countDownView.release();
        }
        // Reports how many times the countdown ran out and how long the screen was open.
        EventLogger.logStringInt(StringDecoder.decode(new byte[]{}, new byte[]{}), skipCount);
        EventLogger.logStringLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - startTime);
    }

    /**
     * Called once GameManager has finished fetching quiz data.
     */
    private void onQuizFetched() {
        // Whatever thread the fetch callback uses, runOnUiThread makes loadQuiz and the view setup
        // it triggers run on the main thread.
        runOnUiThread(this::loadQuiz);
    }

    /**
     * Three cases: a cached quiz gets its answer order fixed and the views built once; no quiz and
     * no fetch in flight starts a fetch whose callback calls loadQuiz; no quiz while a fetch is
     * already running does nothing.
     */
    public final void ensureQuizLoaded() {
        quiz = GameManager.getInstance().getQuiz();
        if (quiz == null && !GameManager.getInstance().fetchInProgress) {
            // Fetch quiz data if not already available
            EventLogger.logSingle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            GameManager.getInstance().fetch(this::onQuizFetched);
        } else if (quiz != null) {
            if (needsAnswerFix) {
                shuffleCorrectAnswer();
            }
            initOnce();
        }
    }

    /**
     * When the stored preference value is 0, which is also its default, moves the correct option
     * to position 0. The flagged option takes the first option's text and loses its flag, then
     * position 0 gets getRightAnswer's text and the flag. Example: [A, B*, C, D] with B right
     * becomes [B*, A, C, D]. A wrong-type preference or empty list throws, is caught and printed,
     * and needsAnswerFix is still cleared.
     */
    public final void shuffleCorrectAnswer() {
        try {
            Object storedIndex = Prefs.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Throws ClassCastException if the stored value is not an Integer; the catch below
            // absorbs it.
            int answerIndex = (Integer) storedIndex;
            if (answerIndex == 0) {
                String correctAnswer = quiz.getRightAnswer();
                List<QuizAnswer> answers = quiz.getQuizAnswer();
                // Nothing to move when the first option is already the flagged one.
                if (answers.get(0).getIsAnswer() != 1) {
                    for (int i = 0; i < answers.size(); i++) {
                        if (answers.get(i).getIsAnswer() == 1) {
                            answers.get(i).setOptionsStr(answers.get(0).getOptionsStr());
                            answers.get(i).setIsAnswer(0);
                        }
                    }
                    answers.get(0).setOptionsStr(correctAnswer);
                    answers.get(0).setIsAnswer(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        needsAnswerFix = false;
    }

    /**
     * Splits the list height into four equal rows, e.g. 800 px gives each option 200 px.
     */
    private void applyItemHeight() {
        int recyclerHeight = optionsList.getHeight();
        quizAdapter.setHeight(recyclerHeight / 4);
    }

    /**
     * Binds every view and listener; reached only through initOnce, after quiz is set.
     */
    public final void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        livesText = findViewById(R.id.tv_lives);
        attemptsText = findViewById(R.id.tv_attempts);
        optionsList = findViewById(R.id.rv_options);
        titleText = findViewById(R.id.tv_quiz_title);
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        countDownView = findViewById(R.id.count_down_view);
        resultImage = findViewById(R.id.iv_result);
        firstPropsView = findViewById(R.id.props_first);
        secondPropsView = findViewById(R.id.props_second);
        thirdPropsView = findViewById(R.id.props_third);
        firstPropsView.setOnClickListener(this);
        secondPropsView.setOnClickListener(this);
        thirdPropsView.setOnClickListener(this);
        rewardAnimation = findViewById(R.id.lottie_reward);
        coinText = findViewById(R.id.tv_coins);
        updateHeader();
        // Countdown callback
        countDownView.setListener(new CountDownView.Listener() {
            @Override
            public void onTick(int progress) {
            }

            @Override
            public void onFinish() {
                // Time ran out: counts a skip, stops onResume from resuming, and shows result
                // dialog type 2.
                skipCount++;
                countdownEnabled = false;
                EventLogger.logStringPair(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                showResultDialog(2);
            }
        });
        // The adapter reports each chosen option's correctness to onAnswerSelected.
        quizAdapter = new QuizAdapter(this::onAnswerSelected);
        optionsList.setAdapter(quizAdapter);
        // Posted because getHeight is still 0 before the first layout pass.
        optionsList.post(this::applyItemHeight);
        updateQuizUi();
        // Starts an ad preload only when AdManager's hasFlag check is false for that key.
        if (!AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        rewardAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the animation view once it has played so it no longer covers the options.
                runOnUiThread(() -> rewardAnimation.setVisibility(View.GONE));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }


    /**
     * Coins come from the counters' timeout value and lives from the zoom value through
     * lives_format; both views are null-checked because onStart and onResume call this before
     * views exist.
     */
    public final void updateHeader() {
        if (coinText != null) {
            coinText.setText(String.valueOf(GameManager.getInstance().getCounters().getTimeout()));
        }
        if (livesText != null) {
            String livesFormat = getResources().getString(R.string.lives_format);
            livesText.setText(String.format(livesFormat, GameManager.getInstance().getCounters().getZoom()));
        }
    }


    private void onAnswerSelected(boolean isCorrect) {
        EventLogger.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), isCorrect ? StringDecoder.decode(new byte[]{-13, -27, -26, -28, -11}, new byte[]{}) : StringDecoder.decode(new byte[]{0, 74, 23, 87, 23}, new byte[]{}));
        // The event log records the outcome first, then the screen reacts.
        setAnswerFeedback(isCorrect);
    }

    /**
     * Stops the countdown and shows the result icon. A correct answer calls advance(true); if it
     * reports the level won, attempts is zeroed and reward dialog type 1 opens, otherwise
     * refreshState loads the next question after 2000 ms. A wrong answer zeroes attempts and opens
     * result dialog type 0 after 1000 ms.
     */
    public final void setAnswerFeedback(boolean isCorrect) {
        countdownEnabled = false;
        resultImage.setVisibility(View.VISIBLE);
        countDownView.pause();
        if (isCorrect) {
            boolean levelWon = GameManager.getInstance().advance(isCorrect);
            updateHeader();
            showRewardAnimation();
            resultImage.setImageResource(R.drawable.ic_answer_right);
            if (levelWon) {
                attempts = 0;
                showRewardDialog(1);
            } else {
                // The delay keeps the right-answer icon and reward animation visible before the
                // question is replaced.
                MainHandler3.getInstance().postDelayed(() -> refreshState(), 2000);
            }
        } else {
            resultImage.setImageResource(R.drawable.ic_answer_wrong);
            attempts = 0;
            MainHandler3.getInstance().postDelayed(this::showDefaultDialog, 1000);
        }
    }

    /**
     * attempts becomes mode plus one, so mode 0 is attempt 1. Only values up to 3 refresh the
     * label, title, options and countdown; at 4 or more the screen is left as it was. The
     * countdown starts here unless a stage dialog opens, whose primary action starts it instead.
     */
    public final void updateQuizUi() {
        if (quiz == null) {
            return;
        }
        updateHeader();
        attempts = GameManager.getInstance().getCounters().getMode() + 1;
        if (attempts <= 3) {
            String attemptsFormat = getResources().getString(R.string.attempts_format);
            attemptsText.setText(String.format(attemptsFormat, attempts));
        }
        if (attempts <= 3) {
            countdownEnabled = true;
            resultImage.setVisibility(View.INVISIBLE);
            titleText.setText(quiz.getQuizTitle());
            if (quizAdapter != null) {
                quizAdapter.setData(quiz);
            }
            if (!maybeShowStageDialog(attempts)) {
                countDownView.start(true, COUNTDOWN_SECONDS);
            }
        }
    }

    /**
     * Same two steps as restartQuiz, used as the delayed step after a correct, non-winning answer.
     */
    private void refreshState() {
        ensureQuizLoaded();
        updateQuizUi();
    }

    /**
     * Shows the stage-specific dialog if applicable.
     */
    public final boolean maybeShowStageDialog(int attemptCount) {
        if (quiz == null) return false;
        // Casting the Object to int unboxes it and throws if the stored value is not an Integer.
        int stage = (int) Prefs.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (stage >= 3) return false;
        int showIndex = -1;
        if (stage == 0 && attemptCount == 1) showIndex = 0;
        else if (stage == 1 && attemptCount == 2) showIndex = 1;
        else if (stage == 2 && attemptCount == 3) showIndex = 2;
        if (showIndex < 0) return false;
        QuizResultDialog fragment = new QuizResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), showIndex + 1);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), quiz);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), statusBarHeight);
        fragment.setArguments(bundle);
        fragment.setListener(new QuizResultDialog.QuizActionListener() {
            @Override
            public void onPrimaryAction(int id) {
                // The countdown that the caller skipped begins only when the user takes the
                // primary action.
                countDownView.start(true, COUNTDOWN_SECONDS);
            }

            @Override
            public void onSecondaryAction(int id) {
                if (id == 1) {
                    // Secondary action with id 1 asks the adapter to highlight the answer; other
                    // ids are ignored.
                    quizAdapter.highlightAnswer();
                }
            }
        });
        fragment.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Plays the animation once; the listener from initViews hides it at the end.
     */
    public final void showRewardAnimation() {
        rewardAnimation.setVisibility(View.VISIBLE);
        rewardAnimation.setRepeatCount(0);
        rewardAnimation.playAnimation();
    }

    /**
     * Type 1 comes from a won level and other types from onFailure. Confirm starts the ad flow,
     * skip goes to handleSkipRequest, and retry returns home only for types 0 and 2, so retry on
     * type 1 does nothing here.
     */
    public final void showRewardDialog(int dialogType) {
        ActionDialogFragment d = new ActionDialogFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogType);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), statusBarHeight);
        d.setArguments(args);
        d.setListener(new ActionDialogFragment.ActionListener() {
            @Override
            public void onConfirm() {
                startRewardRequest(dialogType);
            }

            @Override
            public void onSkip() {
                handleSkipRequest();
            }

            @Override
            public void onRetry() {
                if (dialogType == 0 || dialogType == 2) {
                    openHome();
                }
            }
        });
        d.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * true is the loading-timeout path and goes to requestAd(true); false is the post-ad refresh
     * path.
     */
    public final void onTimerResult(boolean shouldRefresh) {
        if (shouldRefresh) {
            requestAd(true);
        } else {
            attempts = 0;
            restartQuiz();
            // Points come from an AppManager setting that falls back to 60, and the header is
            // refreshed to show them.
            GameManager.getInstance().addPoints(AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 60));
            updateHeader();
        }
    }

    public final void restartQuiz() {
        ensureQuizLoaded();
        updateQuizUi();
    }

    private void showDefaultDialog() {
        showResultDialog(0);
    }

    /**
     * Only the result type is passed to the dialog; no listener is attached here.
     */
    public final void showResultDialog(int resultType) {
        CountdownDialogFragment dialog = new CountdownDialogFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), resultType);
        dialog.setArguments(args);
        dialog.showIn(getSupportFragmentManager());
    }

    public final void openHome() {
        // Leaves for SplashActivity11 and finishes this screen with no transition animation.
        startActivity(new Intent(this, SplashActivity11.class));
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Pauses the countdown while the dialog is up; closing it runs resumeCountdown, which
     * refreshes the header and resumes.
     */
    public final void showRetryDialog(String reason) {
        if (countDownView != null) {
            countDownView.pause();
        }
        RetryDialogFragment d = new RetryDialogFragment();
        d.setOnClose(this::resumeCountdown);
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        d.setArguments(b);
        d.showIn(getSupportFragmentManager());
    }

    private void resumeCountdown() {
        updateHeader();
        if (countDownView != null) {
            countDownView.resume();
        }
    }

    /**
     * Each of the first two props shows its remaining count when above zero, otherwise the shared
     * cost setting (default 100) in cost style. The third always shows its own cost setting,
     * defaulting to 50.
     */
    public final void updatePropCounts() {
        int cost = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        int freePropCount = GameManager.getInstance().getBonusHints();
        int secondPropCount = GameManager.getInstance().getHints();
        if (freePropCount > 0) {
            firstPropsView.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + freePropCount);
        } else {
            firstPropsView.setLabel(String.valueOf(cost));
            firstPropsView.showCostStyle();
        }
        if (secondPropCount > 0) {
            secondPropsView.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPropCount);
        } else {
            secondPropsView.setLabel(String.valueOf(cost));
            secondPropsView.showCostStyle();
        }
        int thirdCost = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        thirdPropsView.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdCost);
        thirdPropsView.showCostStyle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause countdown
        if (countDownView != null) {
            // Stops time from running while the screen is hidden; onResume decides whether to
            // resume.
            countDownView.pause();
        }
    }

    @Override
    public void onFailure(int resultType) {
        GameManager.getInstance().advance(false);
        showRewardDialog(resultType);
    }

    @Override
    public void onClick(View v) {
        // Each prop tap is logged before its action runs.
        if (v.getId() == R.id.iv_back) {
            openHome();
        } else if (v.getId() == R.id.props_first) {
            EventLogger.logPairEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            useFirstProp();
        } else if (v.getId() == R.id.props_second) {
            EventLogger.logPairEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            useSecondProp();
        } else if (v.getId() == R.id.props_third) {
            EventLogger.logPairEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            showRetryDialog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Usable only when the adapter reports the question answered. A bonus hint that is consumed
     * clears the selection and refreshes header and labels; none left opens the retry dialog.
     * Otherwise a toast explains that the prop is unavailable.
     */
    public final void useFirstProp() {
        if (quizAdapter != null) {
            if (quizAdapter.isAnswered()) {
                if (GameManager.getInstance().consumeBonusHint()) {
                    EventLogger.logTripleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    quizAdapter.clearSelection();
                    updateHeader();
                    updatePropCounts();
                } else {
                    EventLogger.logTripleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showRetryDialog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                ToastUtil.show(R.string.prop_unavailable);
            }
        }
    }

    /**
     * A consumed hint adds 20 seconds to the running countdown; none left opens the retry dialog.
     */
    public final void useSecondProp() {
        if (GameManager.getInstance().consumeHint()) {
            EventLogger.logTripleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (countDownView != null) {
                countDownView.addTime(20);
            }
            updateHeader();
            updatePropCounts();
        } else {
            EventLogger.logTripleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            showRetryDialog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Online with ads enabled, requestAd(false) restarts the quiz after the ad; otherwise the quiz
     * restarts at once.
     */
    public final void handleSkipRequest() {
        if (NetworkUtils.isConnected(this) && !AppManager.adsDisabled) {
            requestAd(false);
        } else {
            resetAttempts();
        }
    }

    /**
     * Offline, the quiz simply restarts. Online, both flags are reset, a loading dialog appears
     * and MSG_TIMEOUT is armed. With the AdManager flag present the reward ad is requested at
     * once; otherwise an interstitial is loaded with the same timeout, and a load failure falls
     * back to requestReward unless the timeout already fired.
     */
    public final void startRewardRequest(int dialogType) {
        if (!NetworkUtils.isConnected(this)) {
            resetAttempts();
            return;
        }
        timerExpired = false;
        rewardPending = false;
        // One LoadingDialogFragment instance is reused across requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        loadingDialog.show(getSupportFragmentManager(), "");
        int timeoutSeconds = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        // The setting is in seconds, e.g. the default 8 becomes 8000 ms.
        timerHandler1.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutSeconds * 1000);
        if (AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestReward(dialogType);
        } else {
            InterstitialAdManager.getInstance().loadAdWithTimeout(StringDecoder.decode(new byte[]{}, new byte[]{}), false, timeoutSeconds * 1000L, new AdLoadCallback() {
                @Override
                public void onLoaded(String adType) {
                    super.onLoaded(adType);
                    // A successful load only closes the loading dialog.
                    rewardPending = false;
                    if (loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onFailedToLoad(String adType) {
                    super.onFailedToLoad(adType);
                    if (loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                    if (!timerExpired) {
                        requestReward(dialogType);
                    }
                    // Cancelled after the fallback so the timeout cannot start a second ad path.
                    timerHandler1.removeMessages(MSG_TIMEOUT);
                }
            });
        }
    }

    /**
     * Cancels the loading timeout first so the timeout cannot also call requestAd. onStart2 marks
     * the reward pending; onTitle closes the loading dialog and either posts MSG_REFRESH when
     * pending or shows the reward dialog again; onError falls back to requestAd(true).
     */
    public void requestReward(int dialogType) {
        timerHandler1.removeMessages(MSG_TIMEOUT);
        AdManager.getInstance().showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
            @Override
            public void onStart2() {
                super.onStart2();
                rewardPending = true;
            }

            @Override
            public void onWarning(String message) {
                super.onWarning(message);
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onTitle(String id) {
                super.onTitle(id);
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                if (rewardPending) {
                    // Routed through the handler so the refresh runs after this callback returns.
                    timerHandler1.sendEmptyMessageDelayed(MSG_REFRESH, 100);
                } else {
                    showRewardDialog(dialogType);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError() {
                super.onError();
                rewardPending = false;
                requestAd(true);
            }
        });
    }

    @Override
    public void onSuccess(int dialogType) {
        updateHeader();
        countdownEnabled = true;
        resultImage.setVisibility(View.INVISIBLE);
        titleText.setText(quiz.getQuizTitle());
        if (quizAdapter != null) {
            quizAdapter.setData(quiz);
        }
        if (!maybeShowStageDialog(attempts)) {
            countDownView.start(true, COUNTDOWN_SECONDS);
        }
    }

    /**
     * Zeroes attempts, then reloads and redraws the quiz.
     */
    public final void resetAttempts() {
        attempts = 0;
        restartQuiz();
    }
    /**
     * The flag is set after the first call, so later quiz loads skip view binding and the initial
     * prop labels.
     */
    public final void initOnce() {
        if (!viewsInitialized) {
            initViews();
            updatePropCounts();
        }
        viewsInitialized = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz;
    }

    /**
     * Dismisses the loading dialog and shows the ad for the given key; afterwards either
     * schedules a refresh or restarts the quiz.
     */
    public final void requestAd(boolean isRewarded) {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        AdManager.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
            @Override
            public void onTitle(String adType) {
                super.onTitle(adType);
                if (isRewarded) {
                    timerHandler1.sendEmptyMessageDelayed(MSG_REFRESH, 100);
                } else {
                    resetAttempts();
                }
                AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onWarning(String reason) {
                super.onWarning(reason);
            }

            @Override
            public void onError() {
                super.onError();
                resetAttempts();
            }
        });
    }

    /**
     * Runs on the main thread after a fetch; unlike ensureQuizLoaded it never starts another
     * fetch, so a still-null quiz leaves the screen empty.
     */
    private void loadQuiz() {
        quiz = GameManager.getInstance().getQuiz();
        if (quiz != null) {
            if (needsAnswerFix) {
                shuffleCorrectAnswer();
            }
            initOnce();
        }
    }
}
