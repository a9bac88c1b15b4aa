/*
 * With the main looper paused, these tests count the lines logged under Analytics.TAG to see what
 * reaches the sink. setUp clears the loader's pending requests, the strategy map and the reporter
 * singleton, so each test gets a fresh reporter and config. It also gives BrowserApp an Activity.
 * loadUnit builds, merges and loads a strategy of MAX interstitial sources, then pumps the looper.
 * Each test compares sink counts taken before and after, or reads the last logged message.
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
import org.robolectric.shadows.ShadowLog;

/**
 * The mediation's ad events (each source's load result in the waterfall) go
 * through AdEventReporter to the app's one analytics sink, unless the ad report config turns the
 * reporter off. The event and config names are hidden strings ("" in this copy).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdEventReportTest {
    private AdCacheEntry winner;

    @Before
    public void setUp() {
        // These are static and persist across tests in one process; without the reset, a reporter
        // turned off in one test would silence the next.
        BiddingWaterfallLoader.pendingRequests.clear();
        AdStrategyManager.unitStrategyMap.clear();
        AdEventReporter.instance = null;
        BrowserApp.getInstance().setActivity(Robolectric.buildActivity(Activity.class).create().get());
    }

    private static int sinkEvents() {
        return ShadowLog.getLogsForTag(Analytics.TAG).size();
    }

    private void loadUnit(String unit, String... ecpms) throws Exception {
        JSONArray sources = new JSONArray();
        Map<String, AccountInfo> adapters = new HashMap<>();
        for (String ecpm : ecpms) {
            // Each source is built from one eCPM string, and the same string keys that source's
            // adapter in the registry map.
            sources.put(new JSONObject().put("", ecpm));
            adapters.put(ecpm, new AccountInfo(MaxInterstitialAdapter.class.getName(), "", ""));
        }
        StrategyCache cache = new StrategyCache();
        AdConfigParser.getInstance().parseUnitStrategies(Arrays.asList(unit), "net", cache, new JSONObject().put(unit,
                new JSONObject().put("", new JSONArray().put(new JSONObject().put("", sources)))));
        AdStrategyManager.updateStrategyMap(cache.getUnitAdStrategyMap());
        AdapterRegistry.register(adapters);

        RequestConfig request = new RequestConfig();
        request.requestId = "req-" + unit;
        BiddingWaterfallLoader loader = new BiddingWaterfallLoader(unit, request);
        loader.setCallback(new Loader.Callback() {
            @Override
            public void onSuccess(AdCacheEntry entry) {
                winner = entry;
            }

            @Override
            public void onError(NamedValue2 e) {
            }
        });
        loader.load();
        // Sixty rounds of a 20 ms sleep plus an idle give background loads about 1.2 s to post
        // their results to the paused looper. The loop never exits early, so events logged after
        // the winner are counted too.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(winner);
    }

    @Test
    public void eachSourceResultReachesTheAnalyticsSink() throws Exception {
        int before = sinkEvents();
        loadUnit("unit_reported", "3", "7");
        // Two sources give at least two load results, so at least two sink lines; the >= allows
        // for any other events the load logs.
        assertTrue(sinkEvents() - before >= 2);
    }

    @Test
    public void adFailureReportCarriesItsErrorCode() {
        new AdEventReporter.EventBuilder().sendError(new AdEventReport(), "no_fill_3", "timeout");
        // the bundle's keys are all "" here, so the sink shows the value put last
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Analytics.TAG);
        assertTrue(logs.get(logs.size() - 1).msg.contains("no_fill_3"));
    }

    @Test
    public void reportConfigTurnedOffKeepsAdEventsOutOfTheSink() throws Exception {
        // setUp cleared the instance, so getInstance returns a fresh reporter, and the config is
        // applied before loadUnit so the whole load runs with reporting off.
        AdEventReporter.getInstance().applyConfig(new JSONObject().put("", false));
        int before = sinkEvents();
        loadUnit("unit_quiet", "3", "7");
        assertEquals(before, sinkEvents());
    }
}
