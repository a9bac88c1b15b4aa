/*
 * Tracks a quiz player's progress, point balance and hint allowances, and holds the loaded list of
 * quiz items. The counters object carries the shared state: the selected index picks the next
 * item, the mode counts steps within a round, and the value read by getTimeout serves as the point
 * balance. Item lists come from ItemFetcher, either through init or through fetch on the task
 * executor, and a list is taken only when it is non-empty. Callers are expected to call getQuiz
 * for the current item and then advance with the result.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;

public class GameManager {
    public static final String logTag = evlenia.StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final boolean DEBUG = false;

    /**
     * Created lazily by getInstance.
     */
    public static GameManager instance;

    // Settings
    public BrowserSettings3 counters = new BrowserSettings3();
    public int hints = 0;
    public int bonusHints = 0;
    /**
     * Price in points of a hint once the free ones run out; set by init from config with a default
     * of 100, and zero until then.
     */
    public int pointCost;

    public int getBonusHints() {
        return bonusHints;
    }

    public int getHints() {
        return hints;
    }

    public BrowserSettings3 getCounters() {
        return counters;
    }

    // Items
    public ItemFetcher fetcher;
    public List<QuizBean> items = new ArrayList<>();
    public boolean loaded = false;
    /**
     * Set before the fetch task is queued and cleared once runFetch returns.
     */
    public boolean fetchInProgress = false;

    public interface Callback2 {
        void onSuccess();
    }

    /**
     * An empty or null list leaves the old items and the loaded flag unchanged and skips the
     * callback, so callers wait only on successful loads.
     */
    private void handleFetched(Callback2 callback, List list) {
        if (list != null && list.size() > 0) {
            items = list;
            loaded = true;
            AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + items.size());
            int i = (int) Prefs.getValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
            // A stored index at or past the last position of the new list is reset to -1. For
            // example, with 5 items a stored 4 becomes -1.
            if (i >= items.size() - 1) {
                Prefs.putValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Checks twice so that threads which lose the race to the lock reuse the instance the first
     * thread created.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            synchronized (GameManager.class) {
                if (instance == null) {
                    instance = new GameManager();
                }
            }
        }
        return instance;
    }

    /**
     * Exceptions thrown while building or queuing the task are printed and not passed on, and the
     * callback never fires.
     */
    public void fetch(Callback2 callback) {
        try {
            GameManager self = this;
            ItemFetcher f = new ItemFetcher(items -> self.handleFetched(callback, items));
            fetchInProgress = true;
            TaskExecutor.getInstance().execute(() -> {
                runFetch(f);
                fetchInProgress = false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetCounters() {
        counters.setZoom(0);
        counters.setMode(0);
        counters.setRetries(0);
    }

    public void resetTally() {
        counters.setMode(0);
        counters.setRetries(0);
    }

    /**
     * Adds to the balance held in the value read by getTimeout, with no upper bound.
     */
    public void addPoints(int points) {
        int currentPoints = counters.getTimeout();
        counters.setTimeout(currentPoints + points);
        AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + currentPoints + evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + points);
    }

    // Uses a free hint if one is left, otherwise pays with points
    public boolean consumeHint() {
        // A free hint is used up first, and the new count is persisted so it survives a restart.
        if (hints > 0) {
            hints--;
            Prefs.putValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), hints);
            return true;
        }
        return spendPoints(pointCost);
    }

    /**
     * Returns true when a success finishes the third step of a round. For example, with mode 2 and
     * retries 1, a success sets mode to 3, adds the step bonus (default 2), rolls the zoom
     * counter, resets mode to 0, and then adds a round bonus of 10*2+10=30.
     */
    public boolean advance(boolean success) {
        // Advance the selected item
        int sequence = counters.getSelectedIndex() + 1;
        counters.setSelectedIndex(sequence);
        AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + sequence);

        // Advance the step
        var step = counters.getMode() + 1;
        counters.setMode(step);
        AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + step);

        boolean showAd = false;
        if (success) {
            var bonus = BrowserApp.getConfig().getInt2(evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
            addPoints(bonus);

            int test = counters.getScrollPosition() + 1;
            counters.setScrollPosition(test);

            // The round counters are updated only on a successful third step, and a failure at any
            // step zeroes the step and retry counts.
            if (step == 3) {
                // Every third step completes a round
                showAd = true;

                int zoom = counters.getZoom() + 1;

                counters.setZoom(zoom);
                counters.setMode(0);
                AppLog.e(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + zoom);

                var retries = counters.getRetries() + 1;
                counters.setRetries(retries);
                // A round bonus is paid only from the second round in a row, and it grows linearly
                // with the retry count.
                if (retries >= 2) {
                    var retryBonus = BrowserApp.getConfig().getInt2(evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), 10) * retries + 10;
                    addPoints(retryBonus);
                    AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + retries + evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + retryBonus);
                }
            }
        } else {
            resetTally();
        }

        AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + success + evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + showAd);
        return showAd;
    }

    /**
     * Works like consumeHint, but with its own allowance, which is persisted under a separate
     * preference.
     */
    public boolean consumeBonusHint() {
        if (bonusHints > 0) {
            bonusHints--;
            Prefs.putValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), bonusHints);
            return true;
        }
        return spendPoints(pointCost);
    }

    /**
     * The balance never goes negative. A shortfall returns false and leaves the balance untouched.
     */
    public boolean spendPoints(int points) {
        int currentPoints = counters.getTimeout();
        if (currentPoints >= points) {
            AppLog.d(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + currentPoints + evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + points);
            counters.setTimeout(currentPoints - points);
            return true;
        }
        return false;
    }

    /**
     * Reads the item after the selected index but does not move the selection. When the selection
     * runs past the end, the index is reset to -1 so the quiz wraps to item 0. Returns null if
     * nothing has loaded, or if the list is empty.
     */
    public QuizBean getQuiz() {
        int sequence = counters.getSelectedIndex() + 1;
        AppLog.e(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}) + sequence);

        if (loaded) {
            if (sequence >= items.size()) {
                AppLog.w(logTag, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}));
                counters.setSelectedIndex(-1);
                sequence = 0;
            }

            if (sequence < items.size()) {
                return items.get(sequence);
            }
        }

        return null;
    }

    /**
     * Hint counts default to 2 when nothing is stored. The fetcher's callback repeats
     * handleFetched's checks, without logging or a caller callback.
     */
    public void init() {
        hints = (int) Prefs.getValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
        bonusHints = (int) Prefs.getValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
        pointCost = BrowserApp.getConfig().getInt2(evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), 100);

        fetcher = new ItemFetcher(new ItemFetcher.LoadCallback() {
            @Override
            public void onLoaded(List<QuizBean> items2) {
                if (items2 != null && items2.size() > 0) {
                    GameManager.this.items = items2; // Update the list in GameManager
                    GameManager.this.loaded = true;

                    int i = (int) Prefs.getValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
                    if (i >= GameManager.this.items.size() - 1) {
                        Prefs.putValue(BrowserApp.application, evlenia.StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
                    }
                }
            }
        });
        fetcher.load();
    }

    /**
     * Runs on the executor thread from fetch.
     */
    public static void runFetch(ItemFetcher f) {
        f.fetchi();
    }
}
