package evlenia;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With no free prop left, a prop is paid with coins, and refused while the coins fall short. */
@RunWith(RobolectricTestRunner.class)
public class QuizCoinsTest {
    @Test
    public void propsWithoutFreeUsesCostCoinsAndAreRefusedWhenShort() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BrowserApp.appContext = app;
        BrowserApp.application = app;
        GameManager.instance = null;
        GameManager game = GameManager.getInstance();
        game.init();
        // init reads the questions on a thread of its own, and may then reset the question index.
        for (int i = 0; i < 100 && !game.loaded; i++) Thread.sleep(20);
        assertTrue(game.loaded);
        int cost = game.pointCost;
        assertTrue(cost > 0);
        game.hints = 0;
        game.bonusHints = 0;
        game.getCounters().setTimeout(cost + 10);

        assertTrue(game.consumeHint());
        assertEquals(10, game.getCounters().getTimeout());
        assertFalse(game.consumeBonusHint());
        assertFalse(game.consumeHint());
        assertEquals(10, game.getCounters().getTimeout());
    }
}
