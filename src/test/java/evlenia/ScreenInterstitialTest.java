package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.garralia.weather.ui.BadWeatherHintActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The weather warning screen asks for its interstitial
 * (WeatherTracker.trackWarnDetail -> AdManager -> InterstitialAdManager) and gets the ad the cache
 * holds, which was loaded by the interstitial provider (InterstitialLoader3) through the mediation
 * (BiddingWaterfallLoader over a MAX interstitial source). Nothing in the code sets the ads-on flag
 * and the unit's network type is a hidden string, so the test turns ads on, gives the placement a
 * config pair and hands the cached ad its interstitial provider, as RewardedAd.initAdapter does for
 * that type.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreenInterstitialTest {
    static final String PLACEMENT = "tb_weather_detail_warn_inter";

    @Before
    public void setUp() throws Exception {
        // Every hidden pref key is "": drop what the app's start stored there (a flag, not the long the cache reads).
        Prefs.getPreferences().edit().clear().commit();
        AppManager.getInstance().adEnabled = true;
        // The placement's config value: its pair (platform, type) joined by a hidden separator, which is
        // empty in this copy, so a two-letter value gives the pair. InterstitialAdManager.getInstance()
        // drops ConfigCache's parsed pairs, so the value has to come from the config (ConfigStore).
        ConfigStore.getInstance(BrowserApp.getContext()).properties.setProperty(PLACEMENT, "ab");
        PrefetchManager2.getInstance().evict();
        BiddingWaterfallLoader.pendingRequests.clear();
        AdStrategyManager.unitStrategyMap.clear();
        Activity host = Robolectric.buildActivity(Activity.class).create().start().resume().get();
        BrowserApp.getInstance().setActivity(host);

        JSONArray sources = new JSONArray().put(new JSONObject().put("", "7"));
        Map<String, AccountInfo> adapters = new HashMap<>();
        adapters.put("7", new AccountInfo(MaxInterstitialAdapter.class.getName(), "", ""));
        JSONObject data = new JSONObject().put(PLACEMENT,
                new JSONObject().put("", new JSONArray().put(new JSONObject().put("", sources))));
        StrategyCache cache = new StrategyCache();
        AdConfigParser.getInstance().parseUnitStrategies(Arrays.asList(PLACEMENT), "net", cache, data);
        AdStrategyManager.updateStrategyMap(cache.getUnitAdStrategyMap());
        AdapterRegistry.register(adapters);
    }

    @After
    public void restore() {
        AppManager.getInstance().adEnabled = false;
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Loads the placement's interstitial into the cache. */
    private static RewardedAd cacheTheAd() throws Exception {
        RewardedAd ad = new RewardedAd.RewardedAdBuilder(BrowserApp.getContext(), PLACEMENT)
                .setSettings(new AdRequestInfo.Builder().build()).setConfig(new AdConfig3(PLACEMENT, "")).build();
        ad.adType = "interstitial";
        ad.adProvider = new InterstitialLoader3(PLACEMENT);
        ad.request = new LoaderRequest();
        ad.load();
        settle();
        assertTrue(PrefetchManager2.getInstance().hasCachedEntry(PLACEMENT));
        return ad;
    }

    @Test
    public void warningScreenShowsTheMediatedInterstitialAndItCloses() throws Exception {
        RewardedAd ad = cacheTheAd();

        Robolectric.buildActivity(BadWeatherHintActivity.class).create();
        settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertFalse(PrefetchManager2.getInstance().hasCachedEntry(PLACEMENT));
        assertFalse(ad.closed);

        shown.dismiss();
        settle();
        assertTrue(ad.closed);
    }

    @Test
    public void preloadOfAPlacementTheCacheHoldsAnswersLoaded() throws Exception {
        cacheTheAd();

        final String[] answer = new String[2];
        AdManager.getInstance().reportOrFallback(PLACEMENT, new AdLoadCallback() {
            @Override
            public void onLoaded(String placement) {
                answer[0] = placement;
            }

            @Override
            public void onFailedToLoad(String placement) {
                answer[1] = placement;
            }
        });
        settle();
        assertEquals(PLACEMENT, answer[0]);
        assertNull(answer[1]);
    }

    static final class Task implements LoadableAd {
        final String adId;
        volatile int loads;

        Task(String adId) {
            this.adId = adId;
        }

        public String getAdId() { return adId; }
        public void load() { loads++; }
    }

    @Test
    public void heldBackLoadsRunPastAPlacementTheCacheHolds() throws Exception {
        cacheTheAd();
        PrefetchManager2.pendingTasks.clear();
        Task cached = new Task(PLACEMENT);
        Task other = new Task("tb_weather_detail_other_inter");
        PrefetchManager2.getInstance().addPendingTask(cached);
        PrefetchManager2.getInstance().addPendingTask(other);

        PrefetchManager2.getInstance().loadPendingTasks();
        settle();
        assertEquals(0, cached.loads);
        assertEquals(1, other.loads);
        assertTrue(PrefetchManager2.pendingTasks.isEmpty());
    }
}
