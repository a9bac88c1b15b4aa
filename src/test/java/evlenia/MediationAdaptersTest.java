/*
 * Builds ad unit strategies as JSON, parses them with AdConfigParser into AdStrategyManager,
 * registers an adapter class for each source, and loads the unit with BiddingWaterfallLoader,
 * whose callback stores the winning cache entry or the error in fields. Tests then show, destroy
 * or query the winning adapter. The looper is paused, so queued main-thread work runs only when a
 * test idles it, and settle or idleFor decide which posted work, time-outs included, has run by
 * each assertion.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The waterfall's time-out, and units loaded by BiddingWaterfallLoader from
 * strategies parsed by AdConfigParser, with the network adapters registered by source tag as
 * MediationManager registers them. The JSON keys are hidden strings ("" in this copy), so each
 * source's tag, placement id and eCPM read the same value.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediationAdaptersTest {
    private Activity activity;
    /**
     * Filled by the loader callback set in load; it stays null until a success is delivered.
     */
    private AdCacheEntry winner;
    /**
     * Set by the loader's onError; null means that no error has arrived yet.
     */
    private NamedValue2 error;

    @Before
    public void setUp() {
        // Both maps are static and outlive a test, so units and pending requests from earlier
        // tests are cleared.
        BiddingWaterfallLoader.pendingRequests.clear();
        AdStrategyManager.unitStrategyMap.clear();
        activity = Robolectric.buildActivity(Activity.class).create().start().resume().get();
        BrowserApp.getInstance().setActivity(activity);
    }

    /**
     * For ecpms "4" and "8" this builds two sources and two adapter entries keyed "4" and "8",
     * both naming the given adapter class, so whichever source the waterfall tries resolves to
     * that class. The sources array sits in one object inside one array under the unit name.
     */
    private void strategy(String unit, Class<?> adapter, String... ecpms) throws Exception {
        JSONArray sources = new JSONArray();
        Map<String, AccountInfo> adapters = new HashMap<>();
        for (String ecpm : ecpms) {
            sources.put(new JSONObject().put("", ecpm));
            adapters.put(ecpm, new AccountInfo(adapter.getName(), "", ""));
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
        // Each unit gets its own request id built from its name, for example req-unit_reward.
        request.requestId = "req-" + unit;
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
        settle();
    }

    /**
     * Forty rounds of a 20 ms sleep and an idle give background loads about 800 ms of real time to
     * post back. idle runs only tasks already due, so delayed time-outs do not fire here.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Records the show-side events a rewarded ad hands to its listener. */
    static final class Events implements CustomRewardInterEventListener {
        /**
         * The counters the assertions read; the callbacks left empty are checked by no test.
         */
        int impressions, rewards, collapsed, errors;

        public void onReward() { rewards++; }
        public void onImpression() { impressions++; }
        public void onAdError(NamedValue2 e) { errors++; }
        public void onAdClicked() { }
        public void onAdCollapsed() { collapsed++; }
        public void onAdDestroyed() { }
        public void onFocusChanged(boolean hasFocus) { }
        public void onAdExpanded() { }
        public void onAdComplete() { }
    }

    @Test
    public void rewardedWinnerShownGrantsItsReward() throws Exception {
        strategy("unit_reward", MaxRewardedAdapter.class, "4", "8");
        load("unit_reward");

        assertNull(error);
        assertNotNull(winner);
        AdapterBase rewarded = (AdapterBase) winner.getBaseAdAdapter();
        // Of the sources with eCPM 4 and 8, the one valued 8 wins, so its placement id is 8.
        assertEquals("8", rewarded.getNetworkPlacementId());
        assertTrue(rewarded.isAdReady());

        Events events = new Events();
        rewarded.internalShow(activity, events);
        settle();
        assertEquals(1, events.rewards);
        assertTrue(events.impressions > 0);
        assertEquals(0, events.collapsed);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        shown.dismiss();
        settle();
        assertEquals(1, events.collapsed);
        assertEquals(0, events.errors);
    }

    /**
     * The AdMob rewarded adapter never answers here (it first looks up the SDK by a hidden class
     * name): the load ends at the waterfall's time-out (10 s when the strategy names none).
     */
    @Test
    public void silentSourceEndsAtTheWaterfallTimeOut() throws Exception {
        strategy("unit_silent", RewardedAdapter.class, "6");
        load("unit_silent");
        // 9 s of main looper time is still short of the 10 s time-out, so neither callback has
        // fired. Another 1.5 s brings the clock to 10.5 s and the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        settle();
        assertNull(winner);
        assertNull(error);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        settle();
        assertNull(winner);
        assertNotNull(error);
    }

    @Test
    public void showWithoutLoadedAdReportsAnErrorAndNoReward() throws Exception {
        MaxRewardedAdapter rewarded = new MaxRewardedAdapter();
        rewarded.setPlacementId("1");
        Events events = new Events();
        rewarded.internalShow(activity, events);
        assertEquals(1, events.errors);
        assertEquals(0, events.rewards);
    }

    @Test
    public void destroyBeforeAnyLoadReleasesNothing() throws Exception {
        MaxRewardedAdapter rewarded = new MaxRewardedAdapter();
        rewarded.setPlacementId("1");
        // destroy on an adapter that never loaded must not throw, and it leaves the adapter not
        // ready for a later show.
        rewarded.destroy();
        assertFalse(rewarded.isAdReady());
        Events events = new Events();
        rewarded.internalShow(activity, events);
        assertEquals(1, events.errors);
    }

    @Test
    public void unityAdsAreNotReadyOnceShown() throws Exception {
        strategy("unit_unity", UnityRewardedAdapter.class, "7");
        load("unit_unity");

        AdapterBase rewarded = (AdapterBase) winner.getBaseAdAdapter();
        assertTrue(rewarded.isAdReady());
        rewarded.internalShow(activity, new Events());
        // For the rewarded ad, readiness is checked after the dismiss and a settle. For the
        // interstitial it is checked straight after show, with no looper time in between.
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertFalse(rewarded.isAdReady());

        strategy("unit_unity_inter", UnityInterstitialAd.class, "9");
        load("unit_unity_inter");
        InterstitialAdBase interstitial = (InterstitialAdBase) winner.getBaseAdAdapter();
        assertTrue(interstitial.isAdReady());
        interstitial.internalShow(activity, new Events());
        assertFalse(interstitial.isAdReady());
    }

    @Test
    public void vungleBannerReportsItsLoad() throws Exception {
        com.vungle.ads.VungleAds.init(activity, "app", null);
        strategy("unit_vungle", VungleBannerAdapter.class, "3");
        load("unit_vungle");

        assertNull(error);
        assertNotNull(winner);
        assertNotNull(((BaseAdapter) winner.getBaseAdAdapter()).getBannerView());
    }

    @Test
    public void destroyedMaxBannerReleasesItsView() throws Exception {
        strategy("unit_banner", MaxBannerAdapter.class, "5");
        load("unit_banner");

        BaseAdapter banner = (BaseAdapter) winner.getBaseAdAdapter();
        ViewGroup view = (ViewGroup) banner.getBannerView();
        // Checks that destroy detaches the loaded ad view from the container the adapter returned,
        // leaving the container itself in place.
        assertEquals(1, view.getChildCount());
        banner.destroy();
        assertEquals(0, view.getChildCount());
    }
}
