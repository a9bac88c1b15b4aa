/*
 * Keeps a process-wide cache of loaded ads and starts ad loads before they are needed. Each load
 * path builds an ad object, attaches a listener, calls load() and then stamps loadTimes with the
 * start time; the listener resets that stamp to 0 when the load ends, so isRecentlyLoaded
 * throttles a slot only while a load is in flight or still within the cache duration. Successful
 * loads from launchLoad go through addEntry into cacheEntries, and readers peek or take the head
 * of a slot's list once hasUsableEntry has purged stale heads. Failures with one particular error
 * code park the ad in pendingTasks for loadPendingTasks to retry. A separate background rewarded
 * load, started by scheduleRefresh, retries with a growing delay and sets disabled once it gives
 * up.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Centralized prefetch and caching manager for ad entries.
 */
public final class PrefetchManager2 implements PrefetchService {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile PrefetchManager2 instance;
    public static final boolean DEBUG = false;
    public static final long REFRESH_INTERVAL_MS = 5_000L;
    public static final int MAX_ENTRIES = 10;
    public static final String cacheKey = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
    public static final String lastRunKey = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});

    /**
     * Ads whose load failed with the retryable error code; every access holds this list's own
     * monitor.
     */
    public static final List<LoadableAd> pendingTasks = new ArrayList<>();
    /**
     * Slot key to the SystemClock.elapsedRealtime() at which a load started, or 0 once that load
     * has finished either way.
     */
    public static final Map<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Keyed by the first value of the slot's config pair, then by the second value, then a list
     * kept in insertion order. The outer map is concurrent, but the inner HashMap and ArrayList
     * are not, so every compound access holds the cacheEntries monitor.
     */
    public static final Map<String, Map<String, ArrayList<CachedAd>>> cacheEntries = new ConcurrentHashMap<>();

    /**
     * -5000 marks "no failure yet": loadWithBackoff then posts with no delay, and each failure
     * adds 5000.
     */
    public final AtomicLong backoffMs = new AtomicLong(-5000);
    /**
     * Set while a background load is queued or running, so that scheduleRefresh does not start a
     * second one.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * Starts true when the stored timestamp falls on today, which keeps scheduleRefresh idle for
     * the rest of that day.
     */
    public final AtomicBoolean disabled = new AtomicBoolean(
        DateUtils2.isToday(
            Prefs.getLong(
                StringCodec2.decodeString(new byte[]{}, new byte[]{}),
                0L
            )
        )
    );

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the class lock after the
     * first call, and the second check inside the lock stops two threads from both constructing an
     * instance.
     */
    public static PrefetchManager2 getInstance() {
        if (instance == null) {
            synchronized (PrefetchManager2.class) {
                if (instance == null) {
                    instance = new PrefetchManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Prefetches a slot with the given settings when its platform is eligible.
     */
    public static boolean prefetch(String slotKey, AdRequestInfo settings) {
        // A null key cannot be looked up in ConfigCache.
        if (slotKey == null) {
            return false;
        }

        // The first configured value for the slot names its platform, and ConfigRegistry maps that
        // platform to the unit passed on to loadUrl.
        String platform = ConfigCache.getInstance().getFirstValue(slotKey);
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        String url = ConfigRegistry.getValue(platform);
        // Prefetch runs only when neither the resolved unit nor the platform equals its excluded
        // constant; otherwise false is returned and nothing loads.
        if (!StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(url)
            && !StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return getInstance().loadUrl(slotKey, url, settings);
        }
        return false;
    }

    public void addPendingTask(LoadableAd loader) {
        // Locks the same monitor as loadPendingTasks, so an add made during a retry pass waits
        // until that pass has cleared the list.
        synchronized (pendingTasks) {
            pendingTasks.add(loader);
        }
    }

    /**
     * Returns true when at least one key started a request. Keys are skipped when empty, when they
     * have no config pair, when isRecentlyLoaded holds, or when the pair's first value maps to no
     * URL.
     */
    public boolean prefetchAll(AdRequest2 request, String... slotKeys) {
        List<String> keys = Arrays.asList(slotKeys);
        if (keys == null) {
            return false;
        }
        boolean requested = false;
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Pair<String, String> tactic = ConfigCache.getInstance().getPair(key);
            if (tactic == null || isRecentlyLoaded(key)) {
                continue;
            }
            String url = ConfigRegistry.getValue(tactic.first);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            startRequest(key, url, request);
            requested = true;
        }
        return requested;
    }

    /**
     * Needs a live Activity for the loader; without one nothing is loaded or stamped and false is
     * returned.
     */
    public final boolean startRequest(String slotKey, String url, AdRequest2 request) {
        if (TextUtils.isEmpty(slotKey)) {
            return false;
        }
        if (BrowserApp.getInstance().getActivity() == null) {
            return false;
        }

        WordLoader.Builder builder = new WordLoader.Builder(BrowserApp.getInstance().getActivity(), slotKey);
        // A missing request is replaced by an enabled one with a fixed tag, so the builder always
        // gets a config.
        if (request == null) {
            request = new AdRequest2.Builder()
            .setEnabled(true)
            .setTag(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))
            .build();
        }
        WordLoader loader = builder.setConfig(request).setName(url).build();
        loader.setListener(new WordLoaderListener() {
            @Override
            public void onFailed(String key, LoadError error) {
                // Only this error code queues the loader for loadPendingTasks; any other failure
                // is dropped.
                if (StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(error.getCode())) {
                    PrefetchManager2.this.addPendingTask(loader);
                }
                // Both outcomes reset the stamp to 0, which lifts the isRecentlyLoaded throttle
                // for the slot right away.
                recordLoad(PrefetchManager2.this, key, 0L);
            }

            @Override
            public void onLoaded(String key) {
                recordLoad(PrefetchManager2.this, key, 0L);
            }
        });
        loader.load();
        // The stamp is written after load() is called, and only if the slot has a config pair (see
        // recordLoadTime).
        recordLoadTime(slotKey, SystemClock.elapsedRealtime());
        return true;
    }

    /**
     * Fetch a cached reward entry, removing it from the cache.
     */
    public RewardedAd getRewardEntry(String adId) {
        // The entry is removed before its type is checked, so an entry of another type is still
        // consumed and lost from the cache.
        CachedAd entry = popEntry(adId);
        if (entry == null) {
            return null;
        }
        if (entry instanceof RewardedAd) {
            return (RewardedAd) entry;
        }
        return null;
    }

    /**
     * Allows controllers to consume a cached entry regardless of type.
     */
    public CachedAd popEntry(String adId) {
        // Delegates to takeEntry with removal, so the returned entry belongs to the caller and
        // will not be handed out again.
        return takeEntry(adId, true);
    }

    /**
     * Fetch a cached FullscreenAd entry, removing it from the cache.
     */
    public RewardedAd getFullscreenEntry(String adId) {
        CachedAd entry = popEntry(adId);
        if (entry == null) {
            return null;
        }
        if (entry instanceof RewardedAd) {
            return (RewardedAd) entry;
        }
        return null;
    }

    /**
     * Fetch a cached DisplayAd entry, removing it from the cache.
     */
    public DisplayAd getDisplayEntry(String adId) {
        // As with the reward getter, a non-DisplayAd head is removed and discarded, and null is
        // returned.
        CachedAd entry = popEntry(adId);
        if (entry == null) {
            return null;
        }
        if (entry instanceof DisplayAd) {
            return (DisplayAd) entry;
        }
        return null;
    }

    /**
     * Target of the idle task posted by scheduleRefresh.
     */
    private void runScheduledLoad() {
        loadWithBackoff();
    }

    @SuppressLint("LongLogTag")
    public final void loadWithBackoff() {
        // Gives up once the delay reaches 45000 ms. Traced from -5000, attempts run at delays 0,
        // 0, 5000, 10000 and so on up to 40000, ten in all; the failure after the 40000 attempt
        // raises the value to 45000 and takes the else branch.
        if (backoffMs.get() < 45000) {
            // The -5000 sentinel maps to a 0 ms delay; after the first failure the value is 0,
            // which also posts with no delay.
            BrowserApp.getInstance().postDelayedTask(() -> {
                RewardedAd rewardAd;
                rewardAd = new RewardedAd.RewardedAdBuilder(BrowserApp.getAppContext(), StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{37, 76})).setSettings(new AdRequestInfo.Builder()
                    .build())
                    .build();
                rewardAd.setListener(new BrowserListener() {
                    @Override
                    public void onLoaded(String sid) {
                        // Success restores the sentinel and clears scheduled, so a later
                        // scheduleRefresh may start a fresh cycle with no delay.
                        backoffMs.set(-5000L);
                        scheduled.set(false);
                    }

                    @Override
                    public void onFailed(String sid, LoadError error) {
                        // Each failure pushes the next attempt further out.
                        backoffMs.set(backoffMs.get() + 5000);
                        // The recursive call re-checks the limit and either posts the next attempt
                        // or gives up.
                        loadWithBackoff();
                    }
                });
                rewardAd.load();
            }, backoffMs.get() == -5000L ? 0L : backoffMs.get());
        } else {
            // Giving up clears scheduled and sets disabled, so scheduleRefresh does nothing more
            // in this process, and the current wall-clock time is saved.
            scheduled.set(false);
            disabled.set(true);
            Prefs.saveLong(lastRunKey, System.currentTimeMillis());
        }
    }

    /**
     * Needs an app Context and a config pair for the id; the check itself runs under the cache
     * lock because hasUsableEntry may remove stale entries.
     */
    public boolean hasCachedEntry(String adId) {
        Context context = BrowserApp.getAppContext();
        if (context == null) {
            return false;
        }
        synchronized (cacheEntries) {
            if (TextUtils.isEmpty(adId)) {
                return false;
            }
            Pair<String, String> tactic = ConfigCache.getInstance().getPair(adId);
            return tactic != null && hasUsableEntry(adId, tactic);
        }
    }

    /**
     * Launches the load for the given ad id using the provided request settings and callback.
     * The returned boolean signals whether the request was dispatched.
     */
    public boolean launchLoad(String adId, AdRequestInfo options, AdConfig3 callback, CacheCallback preloadCallback) {
        // Returns true only when a new load was dispatched. A cache hit returns false but still
        // reports true to preloadCallback.
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        Activity activity = BrowserApp.getInstance().getActivity();
        if (activity == null) {
            return false;
        }
        if (hasCachedEntry(adId)) {
            if (preloadCallback != null) {
                preloadCallback.onResult(true);
            }
            return false;
        }
        // With a preloadCallback present the recent-load throttle is bypassed, so an explicit
        // preload request always loads.
        if (isRecentlyLoaded(adId) && preloadCallback == null) {
            return false;
        }
        // Only the main slot goes through LoadLimiter, using the slot's second config value as its
        // key, both before loading and in the callbacks below.
        boolean isCurrentMain = adId.equals(AdSlotRegistry.getInstance().getMainSlot());
        String tactics = ConfigCache.getInstance().getSecondValue(adId);
        if (isCurrentMain
            && !LoadLimiter.getInstance().canLoad(BrowserApp.getAppContext(), tactics)) {
            return false;
        }
        RewardedAd.RewardedAdBuilder builder = new RewardedAd.RewardedAdBuilder(activity, adId);
        if (options == null) {
            options = new AdRequestInfo.Builder().setTag(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-100, 62})).build();
        }
        RewardedAd fullscreenAd = builder.setSettings(options).setConfig(callback).build();
        fullscreenAd.setListener(new BrowserListener() {
            @Override
            public void onLoaded(String sid) {
                if (isCurrentMain) {
                    LoadLimiter.getInstance().recordLoaded(BrowserApp.getAppContext(), tactics);
                }
                // Only this path adds to the cache; the entry is stored under the id's config pair
                // and not under the listener's sid.
                PrefetchManager2.this.addEntry(adId, fullscreenAd);
                if (preloadCallback != null) {
                    preloadCallback.onResult(true);
                }
                recordLoad(PrefetchManager2.this, adId, 0L);
            }

            @Override
            public void onFailed(String sid, LoadError error) {
                if (isCurrentMain) {
                    LoadLimiter.getInstance().recordFailed(BrowserApp.getAppContext(), tactics);
                }
                // A retryable failure parks the ad for loadPendingTasks; preloadCallback is still
                // told false.
                if (StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-120, 59}).equals(error.getCode())) {
                    PrefetchManager2.getInstance().addPendingTask(fullscreenAd);
                }
                if (preloadCallback != null) {
                    preloadCallback.onResult(false);
                }
                // Uses the sid given to the callback, whereas onLoaded resets the stamp for adId.
                recordLoad(PrefetchManager2.this, sid, 0L);
            }
        });
        fullscreenAd.load();
        recordLoadTime(adId, SystemClock.elapsedRealtime());
        return true;
    }

    /**
     * Same as launchLoad with no preload callback, so the recent-load throttle always applies.
     */
    public boolean loadWithDefaults(String adId, AdRequestInfo options, AdConfig3 callback) {
        return launchLoad(adId, options, callback, null);
    }

    /**
     * Loads a rewarded ad with an explicit unit id; the loaded ad is not added to cacheEntries, so
     * success only clears the throttle stamp.
     */
    public boolean loadUrl(String slotKey, String adUnitId, AdRequestInfo settings) {
        if (TextUtils.isEmpty(slotKey)) {
            return false;
        }
        RewardedAd rewardedAd = new RewardedAd.RewardedAdBuilder(slotKey)
            .setUnitId(adUnitId)
            .setSettings(settings == null ? new AdRequestInfo.Builder().setTag(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).build() : settings)
            .build();
        rewardedAd.setListener(new BrowserListener() {
            @Override
            public void onLoaded(String slotId) {
                recordLoad(PrefetchManager2.this, slotId, 0L);
            }

            @Override
            public void onFailed(String slotId, LoadError error) {
                if (StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(error.getCode())) {
                    PrefetchManager2.this.addPendingTask(rewardedAd);
                }
                recordLoad(PrefetchManager2.this, slotId, 0L);
            }
        });
        rewardedAd.load();
        recordLoadTime(slotKey, SystemClock.elapsedRealtime());
        return true;
    }

    public RewardedAd getDefaultRewardEntry() {
        String userAgent = BrowserApp.getInstance().getUserAgent();
        int hashCode = userAgent.hashCode();
        int firstIndex;
        // Matches the user agent by hashCode first and confirms with equals, since different
        // strings can share a hash. An unmatched agent gives index -1 and the empty key, which
        // findValidEntry turns into null.
        if (hashCode == 63085501) {
            firstIndex = userAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})) ? 0 : -1;
        } else if (hashCode == 64997598) {
            firstIndex = userAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})) ? 1 : -1;
        } else {
            firstIndex = -1;
        }
        String suffix;
        if (firstIndex == 0) {
            suffix = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-91, 43});
        } else if (firstIndex == 1) {
            suffix = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{79, 90});
        } else {
            suffix = "";
        }
        // Peeks without removing, so the returned ad stays cached until a taking call removes it.
        CachedAd entry = findValidEntry(suffix);
        if (entry != null) {
            // The cast assumes entries under this key are RewardedAd; any other type throws
            // ClassCastException.
            return (RewardedAd) entry;
        }
        String fallbackUserAgent = BrowserApp.getInstance().getUserAgent();
        int fallbackHash = fallbackUserAgent.hashCode();
        // Starts at 0 so that a confirmed match on the 63085501 branch leaves it at 0, while a
        // failed equals sets it to -1.
        int secondIndex = 0;
        if (fallbackHash == 76100) {
            secondIndex = fallbackUserAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})) ? 1 : -1;
        } else if (fallbackHash == 63085501) {
            if (!fallbackUserAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-73, 99}))) {
                secondIndex = -1;
            }
        } else if (fallbackHash == 64997598) {
            secondIndex = fallbackUserAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-106, 108})) ? 2 : -1;
        } else {
            secondIndex = -1;
        }
        // Without a match the first key is tried again.
        if (secondIndex == 0) {
            suffix = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
        } else if (secondIndex == 1) {
            suffix = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-87, -10});
        } else if (secondIndex == 2) {
            suffix = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
        }
        entry = findValidEntry(suffix);
        if (entry != null) {
            return (RewardedAd) entry;
        }
        return null;
    }

    /**
     * Picks one cache key from the user agent, with the same hash-then-equals match, and peeks a
     * DisplayAd under it. There is no fallback key, and an unmatched agent gives null.
     */
    public DisplayAd getDefaultDisplayEntry() {
        String userAgent = BrowserApp.getInstance().getUserAgent();
        int hashCode = userAgent.hashCode();
        int index;
        if (hashCode == 76100) {
            index = userAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-76, 118})) ? 1 : -1;
        } else if (hashCode == 63085501) {
            index = userAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-76, -66})) ? 0 : -1;
        } else if (hashCode == 64997598) {
            index = userAgent.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-111, -23})) ? 2 : -1;
        } else {
            index = -1;
        }
        String entryKey;
        if (index == 0) {
            entryKey = StringCodec2.MessageCodecSupport.decode(new byte[]{-76, 74}, new byte[]{-43, 40});
        } else if (index == 1) {
            entryKey = StringCodec2.MessageCodecSupport.decode(new byte[]{-71, -30}, new byte[]{});
        } else if (index == 2) {
            entryKey = StringCodec2.MessageCodecSupport.decode(new byte[]{-128, 72}, new byte[]{-13, 44});
        } else {
            entryKey = "";
        }
        CachedAd entry = findValidEntry(entryKey);
        if (entry != null) {
            return (DisplayAd) entry;
        }
        return null;
    }

    /**
     * Drops every cached entry for every slot; loadTimes and pendingTasks are left untouched.
     */
    public void evict() {
        synchronized (cacheEntries) {
            cacheEntries.clear();
        }
    }

    /**
     * Removes and returns the first available ad found in any bucket, in whatever order the maps
     * iterate. Returning right after the remove means the loop never goes on over the modified
     * list.
     */
    public CachedAd getAnyCachedAd() {
        synchronized (cacheEntries) {
            for (Map<String, ArrayList<CachedAd>> entries : cacheEntries.values()) {
                for (ArrayList<CachedAd> ads : entries.values()) {
                    for (CachedAd ad : ads) {
                        if (ad.isAvailable()) {
                            ads.remove(ad);
                            return ad;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Buckets are created on demand, and an entry already in its list (by equals) is ignored, so
     * LoadLimiter records each distinct entry once.
     */
    public void addEntry(String adId, CachedAd entry) {
        synchronized (cacheEntries) {
            if (TextUtils.isEmpty(adId) || entry == null) {
                return;
            }
            Pair<String, String> tactic = ConfigCache.getInstance().getPair(adId);
            if (tactic == null) {
                return;
            }
            if (!cacheEntries.containsKey(tactic.first) || cacheEntries.get(tactic.first) == null) {
                cacheEntries.put(tactic.first, new HashMap<>());
            }
            Map<String, ArrayList<CachedAd>> entries = cacheEntries.get(tactic.first);
            if (!entries.containsKey(getSecondKey(adId, tactic)) || entries.get(getSecondKey(adId, tactic)) == null) {
                entries.put(getSecondKey(adId, tactic), new ArrayList<>());
            }
            if (!entries.get(getSecondKey(adId, tactic)).contains(entry)) {
                entries.get(getSecondKey(adId, tactic)).add(entry);
                LoadLimiter.getInstance().recordLoaded(BrowserApp.getAppContext(), getSecondKey(adId, tactic));
            }
        }
    }

    /**
     * Sends an error report whose category is chosen from the platform's configured type. When the
     * id has a config pair but its platform maps to no type, nothing is sent; when it has no pair,
     * the default category is used and the slot is null.
     */
    public void sendErrorEvent(ErrorEvent err) {
        Pair<String, String> tactic = ConfigCache.getInstance().getPair(err.getAdId());
        String category = StringCodec2.MessageCodecSupport.decode(new byte[]{-122}, new byte[]{});
        if (tactic != null) {
            String type = ConfigRegistry.getValue(tactic.first);
            if (TextUtils.isEmpty(type)) {
                return;
            }
            int index = -1;
            // Hash-then-equals dispatch: a type matching none of the cases keeps index -1, and the
            // default category stays.
            switch (type.hashCode()) {
                case -1999289321:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                case -1880997073:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case -1842536857:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 7;
                    }
                    break;
                case -1234383123:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 4;
                    }
                    break;
                case -381804795:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 5;
                    }
                    break;
                case 2285:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 6;
                    }
                    break;
                case 69823676:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 1951953708:
                    if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 1:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 2:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 3:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 4:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 5:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 6:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                case 7:
                    category = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    break;
            }
        }
        ErrorReport event = new ErrorReport.Builder()
            .setSessionId(err.getAdId())
            .setCode(err.getCode())
            .setMessage(err.getMessage())
            .setSlot(tactic == null ? null : tactic.second)
            .setUserAgent(BrowserApp.getInstance().getUserAgent())
            .setCategory(category)
            .build();
        // Hands the report to ReportScheduler; this method neither sends nor waits for it.
        ReportScheduler.getInstance().submit(event);
    }

    public final boolean isRecentlyLoaded(String slotKey) {
        // With a cache duration of 30000 ms and a load stamped at 100000, a check at 120000 gives
        // 20000 ≤ 30000 and so true. After the callback resets the stamp to 0, the same check
        // gives 120000 and so false.
        if (loadTimes.containsKey(slotKey) && SystemClock.elapsedRealtime() - loadTimes.get(slotKey) <= ConfigCache.getInstance().getCacheDuration()) {
            return true;
        }
        return false;
    }

    /**
     * Drops unusable entries from the head of the slot's list and reports whether a usable one remains.
     */
    public final boolean hasUsableEntry(String adId, Pair<String, String> tactic) {
        // Callers in this class hold the cacheEntries monitor, which this method needs because it
        // removes from an unsynchronized list.
        if (!cacheEntries.containsKey(tactic.first) || cacheEntries.get(tactic.first) == null) {
            return false;
        }

        Map<String, ArrayList<CachedAd>> entries = cacheEntries.get(tactic.first);
        boolean cleared = false;
        if (entries.containsKey(getSecondKey(adId, tactic))
            && entries.get(getSecondKey(adId, tactic)) != null
            && !entries.get(getSecondKey(adId, tactic)).isEmpty()) {
            // Stops at the first available head, so the list is purged only up to it; unavailable
            // entries further back stay.
            while (entries.get(getSecondKey(adId, tactic)).size() > 0) {
                CachedAd curEntry = entries.get(getSecondKey(adId, tactic)).get(0);
                if (curEntry.isAvailable()) {
                    return true;
                }
                entries.get(getSecondKey(adId, tactic)).remove(0);
                // Only a shown entry whose id equals this constant flags a refresh, and the
                // refresh runs only after the purge and when the network is not restricted.
                if (curEntry.wasShown()
                    && StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-62, 21}).equals(curEntry.getAdId())) {
                    cleared = true;
                }
            }
        }
        if (cleared && !ConnectivityChecker.getInstance().isRestricted()) {
            scheduleRefresh();
        }
        return false;
    }

    /**
     * Skipped when disabled or already scheduled, when offline, or when the target slot already
     * has a usable entry. The flag is set before posting, so repeated calls in the meantime do
     * nothing.
     */
    public void scheduleRefresh() {
        synchronized (cacheEntries) {
            if (disabled.get() || scheduled.get()) {
                return;
            }
            if (ConnectivityChecker.getInstance().isConnected()) {
                // Re-enters the cacheEntries monitor through hasCachedEntry; Java monitors are
                // reentrant, so this does not deadlock.
                if (getInstance().hasCachedEntry(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-101, -108}))) {
                    return;
                }
                scheduled.set(true);
                BrowserApp.getInstance().postIdle(this::runScheduledLoad);
            }
        }
    }

    /**
     * A slot without a config pair is never stamped, so isRecentlyLoaded never throttles it.
     */
    public final void recordLoadTime(String slotKey, Long time) {
        if (TextUtils.isEmpty(slotKey)) {
            return;
        }
        Pair<String, String> tactic = ConfigCache.getInstance().getPair(slotKey);
        if (tactic == null) {
            return;
        }
        loadTimes.put(slotKey, time);
    }

    /**
     * hasUsableEntry first makes sure the head of the list is available, so index 0 is the entry
     * returned. Removal and peek differ only in whether that head leaves the list. The entry's id
     * is then overwritten with the requested id, because ids sharing a config pair share one list.
     */
    public CachedAd takeEntry(String adId, boolean removeEntry) {
        synchronized (cacheEntries) {
            Pair<String, String> tactic = ConfigCache.getInstance().getPair(adId);
            if (tactic == null || !hasUsableEntry(adId, tactic)) {
                return null;
            }
            CachedAd entry = removeEntry
                ? cacheEntries.get(tactic.first).get(getSecondKey(adId, tactic)).remove(0)
                : cacheEntries.get(tactic.first).get(getSecondKey(adId, tactic)).get(0);
            if (entry != null) {
                entry.setAdId(adId);
            }
            return entry;
        }
    }

    /**
     * Returns the first available entry stored under the given platform key.
     */
    @Nullable
    public final CachedAd findValidEntry(String platformKey) {
        // The default lookups pass the literal empty key when nothing matched, and get null back
        // without taking the lock.
        if (platformKey == "") {
            return null;
        }

        synchronized (cacheEntries) {
            Map<String, ArrayList<CachedAd>> entries = cacheEntries.get(platformKey);
            if (entries == null || entries.isEmpty()) {
                return null;
            }
            // Looks through every second-level bucket under the platform and returns the first
            // available ad without removing it.
            for (String sid : entries.keySet()) {
                ArrayList<CachedAd> adsList = entries.get(sid);
                if (adsList != null && !adsList.isEmpty()) {
                    for (CachedAd ad : adsList) {
                        if (ad.isAvailable()) {
                            return ad;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The adId argument is not used; the bucket key is always the pair's second value.
     */
    public final String getSecondKey(String adId, Pair<String, String> tactic) {
        return tactic.second;
    }

    public static boolean checkRecentlyLoaded(PrefetchManager2 prefetchManager2, String slotKey) {
        return prefetchManager2.isRecentlyLoaded(slotKey);
    }

    public void loadPendingTasks() {
        // Runs on the IO pool and holds the pendingTasks monitor for the whole pass, so
        // addPendingTask calls made meanwhile block until it ends.
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingTasks) {
                    for (LoadableAd ad : pendingTasks) {
                        // Each skipped ad is dropped along with the rest when the list is cleared,
                        // so it is not retried later.
                        if (!hasCachedEntry(ad.getAdId()) && !checkRecentlyLoaded(PrefetchManager2.this, ad.getAdId())) {
                            ad.load();
                            // Unlike the listeners, this stamps the current time, so the slot
                            // stays throttled for the cache duration unless the ad's own listener
                            // resets it.
                            recordLoad(PrefetchManager2.this, ad.getAdId(), SystemClock.elapsedRealtime());
                        } else {
                            continue;
                        }
                    }
                    // Clears after the loop, because removing inside the for-each would throw
                    // ConcurrentModificationException.
                    pendingTasks.clear();
                }
            }
        });
    }

    public static void recordLoad(PrefetchManager2 prefetchManager2, String sid, Long time) {
        prefetchManager2.recordLoadTime(sid, time);
    }

    public static void triggerLoad(PrefetchManager2 prefetchManager2) {
        prefetchManager2.loadWithBackoff();
    }

    public static AtomicLong getBackoff(PrefetchManager2 prefetchManager2) {
        return prefetchManager2.backoffMs;
    }

    public static AtomicBoolean getScheduled(PrefetchManager2 prefetchManager2) {
        return prefetchManager2.scheduled;
    }

    /**
     * Returns the live shared list, so a caller must lock on it the same way before iterating or
     * changing it.
     */
    public static List getPendingTasks() {
        return pendingTasks;
    }
}
