/*
 * With the main looper paused, these tests load a layered waterfall and check its winner, the
 * losers left in AdCachePool, and the error cases. strategy() builds one priority group from eCPM
 * strings, parses and merges it, and registers a MAX interstitial adapter for each string. load()
 * runs a BiddingWaterfallLoader whose callback stores the winner or the error in fields, then
 * pumps the looper. setUp clears pending requests and the strategy map so that units from earlier
 * tests do not leak. The last test skips loading and calls tryShowAd directly with a bid that
 * already carries a cache entry.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * One placement loaded by its layered waterfall. The unit's strategy comes in
 * through the strategy parser and AdStrategyManager's merge (as after a fetch); its sources are
 * MAX interstitials registered as MediationManager registers adapters. The JSON keys are hidden
 * strings ("" in this copy), so each source's tag, placement id and eCPM read the same value.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BiddingWaterfallLoaderTest {
    /**
     * Set by the loader's callback and checked by each test after load returns;
     * cachedLoserServesLaterLoadOfItsSource resets it to null between its two loads.
     */
    private AdCacheEntry winner;
    private NamedValue2 error;

    @Before
    public void setUp() {
        BiddingWaterfallLoader.pendingRequests.clear();
        AdStrategyManager.unitStrategyMap.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        BrowserApp.getInstance().setActivity(activity);
    }

    private void strategy(String unit, String... ecpms) throws Exception {
        JSONArray sources = new JSONArray();
        Map<String, AccountInfo> adapters = new HashMap<>();
        for (String ecpm : ecpms) {
            sources.put(new JSONObject().put("", ecpm));
            // Keying each adapter by its eCPM string makes the source with eCPM "9" resolve to the
            // adapter registered as "9", so the winner's placement id reads "9".
            adapters.put(ecpm, new AccountInfo(MaxInterstitialAdapter.class.getName(), "", ""));
        }
        JSONObject data = new JSONObject().put(unit,
                new JSONObject().put("", new JSONArray().put(new JSONObject().put("", sources))));
        StrategyCache cache = new StrategyCache();
        AdConfigParser.getInstance().parseUnitStrategies(Arrays.asList(unit), "net", cache, data);
        AdStrategyManager.updateStrategyMap(cache.getUnitAdStrategyMap());
        AdapterRegistry.register(adapters);
    }

    private void load(String unit) throws Exception {
        RequestConfig request = new RequestConfig();
        request.requestId = "req-1";
        BiddingWaterfallLoader loader = new BiddingWaterfallLoader(unit, request);
        loader.setCallback(new Loader.Callback() {
            @Override
            public void onSuccess(AdCacheEntry entry) {
                winner = entry;
            }

            @Override
            public void onError(NamedValue2 e) {
                error = e;
            }
        });
        loader.load();
        // The first loop waits up to 100 rounds (about 2 s) but stops as soon as either callback
        // fires.
        for (int i = 0; i < 100 && winner == null && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // These 20 rounds always run after the result, so work that follows it, such as caching
        // the losers, finishes before the asserts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void highestEcpmWinsLosersCachedWinnerReported() throws Exception {
        strategy("unit_inter", "2", "9", "5");
        load("unit_inter");

        assertNull(error);
        assertNotNull(winner);
        // The sources are 2, 9 and 5, so the highest, 9, must win.
        assertEquals("9", winner.getBaseAdAdapter().getNetworkPlacementId());
        assertTrue(winner.getBaseAdAdapter().isAdReady());
        assertTrue(winner.getBaseAdAdapter().getTrackerInfo().unitLoadTime > 0);
        // The losers 2 and 5 are expected in the pool for later loads, while the winner 9 is
        // handed out and not pooled.
        assertNotNull(AdCachePool.getInstance().get("2"));
        assertNotNull(AdCachePool.getInstance().get("5"));
        assertNull(AdCachePool.getInstance().get("9"));
    }

    @Test
    public void cachedLoserServesLaterLoadOfItsSource() throws Exception {
        strategy("unit_first", "3", "6");
        load("unit_first");
        AdCacheEntry cachedLoser = AdCachePool.getInstance().get("3");
        assertNotNull(cachedLoser);
        // The entry is put back under its id so that the second load can find it in the pool.
        AdCachePool.getInstance().put("3", cachedLoser);

        winner = null;
        strategy("unit_second", "3");
        load("unit_second");
        // The second unit's only source is "3", so the pooled entry itself must come back as the
        // winner rather than a freshly loaded ad.
        assertSame(cachedLoser, winner);
    }

    @Test
    public void noSourceLoadsGivesError() throws Exception {
        strategy("unit_none", "4");
        // This runs after strategy(), so it replaces the MAX adapter registered for "4" with a
        // different class name, and the load is expected to end in an error with no winner.
        AdapterRegistry.register(new HashMap<String, AccountInfo>() {{
            put("4", new AccountInfo("evlenia.NoSuchAdapter", "", ""));
        }});
        load("unit_none");
        assertNull(winner);
        assertNotNull(error);
    }

    @Test
    public void winnerShownWhileOnlyLowerRequestsPendEndsTheLoad() throws Exception {
        AdapterRegistry.register(new HashMap<String, AccountInfo>() {{
            put("max", new AccountInfo(MaxInterstitialAdapter.class.getName(), "", ""));
        }});
        AdSourceBid lower = new AdSourceBid();
        lower.setEcpm(2);
        // The pending request belongs to another unit and has eCPM 2, below the shown bid's 5; its
        // overrides do nothing, so it only counts as a lower request still pending.
        BiddingWaterfallLoader.pendingRequests.put("other_unit", new AdSourceLoader(lower) {
            public void onLoadStart(String tag) {}
            public void deliverAd(AdAdapterBase adapter, NamedValue2 e) {}
            public void showPlacement(AdSourceBid placement) {}
        });
        AdSourceBid bid = new AdSourceBid();
        bid.setEcpm(5);
        AdCacheEntry entry = new AdCacheEntry("5");
        entry.setBaseAdAdapter(AdapterRegistry.createAdapter("max"));
        bid.setCacheAdInfo(entry);
        BiddingWaterfallLoader loader = new BiddingWaterfallLoader("unit_pending", new RequestConfig());
        loader.setCallback(new Loader.Callback() {
            public void onSuccess(AdCacheEntry e) { winner = e; }
            public void onError(NamedValue2 e) { error = e; }
        });

        // tryShowAd returning true, together with the callback receiving that same entry, shows
        // that the load ends with the cached ad while only the lower request pends.
        assertTrue(loader.tryShowAd(bid));
        assertSame(entry, winner);
    }
}
