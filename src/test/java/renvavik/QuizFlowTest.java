package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evlenia.AppManager;
import evlenia.BrowserApp;
import evlenia.CountdownDialogFragment;
import evlenia.GameManager;
import evlenia.ItemFetcher;
import evlenia.PreferenceStore3;
import evlenia.Prefs;
import evlenia.QuizBean;
import evlenia.QuizResultDialog;

/** The quiz prompt, play, the entry screen and the kept state. */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BrowserApp.appContext = app;
        BrowserApp.application = app;
        AppManager.application = app;
        GameManager.instance = null;
        Prefs.preferences = null; // Prefs keeps one preferences object per process: take this test's
        PreferenceStore3.CachedSharedPreferences.instances.clear(); // the same, per preferences name
        // The hidden keys are all blank: the start-up's remote-config "fetched" flag (a boolean) lands
        // where the quiz and prompt counters (ints) are read. Let the start-up finish, then start
        // the counters from 0.
        shadowOf(Looper.getMainLooper()).idle();
        Prefs.putValue(app, "", 0);
        // The questions come from assets/quiz.json.
        new ItemFetcher(items -> {
            GameManager.getInstance().items = items;
            GameManager.getInstance().loaded = true;
        }).fetchi();
    }

    @Test
    public void promptShowsAQuestionAndOpensPlay() {
        QuizActivity prompt = Robolectric.buildActivity(QuizActivity.class).setup().get();
        String shown = ((TextView) prompt.findViewById(R.id.tv_quiz_title)).getText().toString();
        boolean fromTheGame = false;
        for (QuizBean quiz : GameManager.getInstance().items) fromTheGame |= quiz.getQuizTitle().equals(shown);
        assertTrue(shown, fromTheGame);
        prompt.findViewById(R.id.layout_content).performClick();
        assertEquals(QuizActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prompt.isFinishing());
    }

    /** Opens play and closes its first stage dialog with "continue", which starts the count-down. */
    private QuizActivity2 startPlay() {
        // QuizActivity2 opens the stage dialog first. Its state, question and height go under one
        // blank (hidden) key, so the height wins and the dialog's cast to the question fails: the
        // test hands the dialog the question there, the dialog reads stage 0 and closes itself.
        final QuizResultDialog[] stage = {null};
        ActivityController<QuizActivity2> controller = Robolectric.buildActivity(QuizActivity2.class,
                new Intent(app, QuizActivity2.class).putExtra("", 208));
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof QuizResultDialog) {
                    stage[0] = (QuizResultDialog) f;
                    f.getArguments().putSerializable("", ((QuizActivity2) context).quiz);
                }
            }
        }, false);
        QuizActivity2 play = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(stage[0]);
        stage[0].listener2.onPrimaryAction(1);
        return play;
    }

    @Test
    public void playCountsDownAndARightAnswerPays() {
        QuizActivity2 play = startPlay();
        // The header shows its counts.
        assertEquals("Lives: " + GameManager.getInstance().getCounters().getZoom(), play.livesText.getText().toString());
        assertEquals("Attempts: " + play.attempts, play.attemptsText.getText().toString());
        // The stage dialog's "continue" started the 25-second count-down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(QuizActivity2.COUNTDOWN_SECONDS - 1, play.countDownView.remaining);
        // The second prop adds 20 seconds.
        play.findViewById(R.id.props_second).performClick();
        assertEquals(QuizActivity2.COUNTDOWN_SECONDS + 19, play.countDownView.remaining);

        int coins = Integer.parseInt(play.coinText.getText().toString());
        String right = play.quiz.getRightAnswer();
        RecyclerView options = play.findViewById(R.id.rv_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.tv_option);
            if (option.getText().toString().equals(right)) options.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, play.resultImage.getVisibility());
        assertTrue(Integer.parseInt(play.coinText.getText().toString()) > coins);
    }

    @Test
    public void theFirstPropClearsAWrongOption() {
        QuizActivity2 play = startPlay();
        RecyclerView options = play.findViewById(R.id.rv_options);
        int shown = options.getAdapter().getItemCount();
        play.findViewById(R.id.props_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown - 1, options.getAdapter().getItemCount());
        boolean rightKept = false;
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.tv_option);
            rightKept |= option.getText().toString().equals(play.quiz.getRightAnswer());
        }
        assertTrue(rightKept);
    }

    /** Answers wrong; a second later the count-down dialog offers to go on. */
    private CountdownDialogFragment offerAfterAWrongAnswer(QuizActivity2 play) {
        RecyclerView options = play.findViewById(R.id.rv_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.tv_option);
            if (!option.getText().toString().equals(play.quiz.getRightAnswer())) {
                options.getChildAt(i).performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        CountdownDialogFragment offer = null;
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (f instanceof CountdownDialogFragment) offer = (CountdownDialogFragment) f;
        }
        assertNotNull(offer);
        return offer;
    }

    @Test
    public void aWrongAnswerCanBeContinuedWithCoinsAndBackGoesHome() {
        QuizActivity2 play = startPlay();
        // With ads blocked the offer costs coins.
        boolean adsWereDisabled = AppManager.adsDisabled;
        AppManager.adsDisabled = true;
        CountdownDialogFragment offer = offerAfterAWrongAnswer(play);
        Prefs.putValue(app, "", 500);
        offer.getDialog().findViewById(R.id.btn_resend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppManager.adsDisabled = adsWereDisabled;
        assertEquals(440, GameManager.getInstance().getCounters().getTimeout());
        assertFalse(offer.isAdded());
        assertEquals(View.INVISIBLE, play.resultImage.getVisibility());
        assertEquals(QuizActivity2.COUNTDOWN_SECONDS, play.countDownView.remaining);

        play.findViewById(R.id.iv_back).performClick();
        assertEquals(SplashActivity11.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(play.isFinishing());
    }

    /** Online with ads off (nothing turns them on), "continue" finds no ad and play goes on. */
    @Test
    public void onlineWithAdsOffContinueGoesOn() {
        QuizActivity2 play = startPlay();
        AppManager.adsDisabled = false;
        CountdownDialogFragment offer = offerAfterAWrongAnswer(play);
        assertEquals(View.VISIBLE, offer.getDialog().findViewById(R.id.layout_online).getVisibility());
        offer.getDialog().findViewById(R.id.btn_resend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isAdded());
        assertEquals(View.INVISIBLE, play.resultImage.getVisibility());
        assertEquals(QuizActivity2.COUNTDOWN_SECONDS, play.countDownView.remaining);
    }

    @Test
    public void entryScreenShowsCoinsAndSkips() {
        SplashActivity11 entry = Robolectric.buildActivity(SplashActivity11.class).setup().get();
        assertFalse(((TextView) entry.findViewById(R.id.brow)).getText().toString().isEmpty());
        entry.findViewById(R.id.swb).performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        entry.findViewById(R.id.brow).performClick();
    }

    @Test
    public void stateIsKeptBetweenRuns() {
        // Hints, coins, lives and stage all sit under the one blank (hidden) key: start from one hint
        // (below the question count, so the question loader leaves the key alone).
        Prefs.putValue(app, "", 1);
        GameManager.getInstance().init();
        int hints = GameManager.getInstance().getHints();
        assertTrue(GameManager.getInstance().consumeHint());
        GameManager.instance = null;
        GameManager.getInstance().init();
        assertEquals(hints - 1, GameManager.getInstance().getHints());
    }
}
