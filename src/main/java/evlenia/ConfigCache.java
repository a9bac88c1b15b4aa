/*
 * Caches remote configuration lookups for a process-wide singleton built on RemoteConfig. Stored
 * keys are read with a static suffix appended. The suffix comes from AdConfig4's key at
 * construction and again in refreshKey, so after a key change, older cache entries stay in the map
 * but are no longer reached. getPair splits a raw stored string on a decoded delimiter into two
 * non-empty parts and caches the pair, and the value, flag and config getters build on it.
 * Permission answers from AdConfig4 are memoized in isAllowedMap, which resolveFlag also fills,
 * and negative flag results are kept in hasValueMap.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ConfigCache extends RemoteConfig {

    /**
     * Volatile so the unsynchronized first check in getInstance sees either null or a fully built
     * object.
     */
    public volatile static ConfigCache instance;
    /**
     * Static and shared, so constructing any ConfigCache changes the suffix every lookup uses.
     */
    public volatile static String suffix;

    public static final boolean DEBUG = false;
    public static final String PREFIX = StringDecoder6.decode(new byte[]{},new byte[]{});
    /**
     * Keyed by key plus suffix, so pairs read under one suffix are not returned under another.
     */
    public static final ConcurrentMap<String, Pair<String, String>> cache = new ConcurrentHashMap<>();

    public final static ConcurrentMap<String, Boolean> isAllowedMap = new ConcurrentHashMap<>();
    public final static ConcurrentMap<String, Boolean> hasValueMap = new ConcurrentHashMap<>();

    public ConfigCache(Context context, String key) {
        super(context);
        suffix = key;
    }

    /**
     * Double-checked locking: the lock ensures at most one instance is built even when the first
     * calls race.
     */
    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache(AppEnvironment.getContext(), AdConfig4.getInstance().getKey());
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when getPair finds no valid pair; otherwise the first part is resolved through
     * ConfigRegistry.
     */
    public String getConfigValue(String key) {

        String first = getFirstValue(key);

        if (TextUtils.isEmpty(first)) {
            return null;
        }

        return ConfigRegistry.getValue(first);
    }

    public boolean isAllowed(String key) {

        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // The listener is notified on every call with a non-empty key, including calls answered
        // from the memo, but only outside offline mode.
        if (AppManager.getInstance().getListener() != null && !AdConfig4.getInstance().isOfflineMode()) {
            AppManager.getInstance().notifyListener();
        }
        if (isAllowedMap.containsKey(key)) {
            return isAllowedMap.get(key);
        }
        // The answer is memoized until clearCache or refreshKey clears the map.
        boolean value = AdConfig4.getInstance().isAllowed(key);
        isAllowedMap.put(key, value);
        return value;
    }

    public String getFirstValue(String key) {
        Pair<String, String> pair = getPair(key);
        return pair == null ? null : pair.first;
    }

    public String getSecondValue(String key) {
        Pair<String, String> pair = getPair(key);
        return pair == null ? null : pair.second;
    }

    /**
     * hasValueMap is not cleared here, so false results from resolveFlag persist.
     */
    public void clearCache() {
        cache.clear();
        isAllowedMap.clear();
    }

    // splits the stored value into two parts and caches them per key and suffix
    public Pair<String, String> getPair(String key) {

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (!cache.containsKey(key + suffix) || cache.get(key + suffix) == null) {
            // The raw value is read through the singleton, while the suffix is the shared static
            // one.
            String raw = getInstance().fetchRaw(key);

            if (TextUtils.isEmpty(raw) || !raw.contains(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
                return null;
            }

            // String.split treats the delimiter as a regular expression. For example, "a",
            // delimiter, "b" gives the pair (a, b). Three parts or an empty side returns null
            // without caching, so the next call reads storage again.
            String[] parts = raw.split(StringDecoder6.decode(new byte[]{},new byte[]{}));

            if (parts.length == 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                cache.put(key + suffix, new Pair<>(parts[0], parts[1]));
            } else {
                return null;
            }
        }

        return cache.get(key + suffix);
    }

    /**
     * 500 is passed to getLong as the fallback for an absent value.
     */
    public long getCacheDuration() {
        return getLong(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, 500L);
    }

    /**
     * 15000 is passed to getLong as the fallback for an absent value.
     */
    public long getTimeout() {
        return getLong(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, 15000L);
    }

    /**
     * For one fixed key, a decoded constant is returned without reading storage; any other key is
     * read with the suffix appended.
     */
    public final String fetchRaw(String key) {
        return StringDecoder6.decode(new byte[]{},new byte[]{}).equals(key) ? StringDecoder6.decode(new byte[]{},new byte[]{}) : getString(key + suffix);
    }

    /**
     * This getter reads its key without the suffix.
     */
    public String getRawValue() {
        return getStringWithDefault(StringDecoder6.decode(new byte[]{},new byte[]{}), "");
    }

    /**
     * A fallback of -1 means an absent value reads as false, whereas isDefaultOn passes 1 so that
     * absence reads as true.
     */
    public boolean isFlagOn() {
        return 1L == getLong(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, -1L);
    }

    public boolean isDefaultOn() {
        return 1L == getLong(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, 1L);
    }

    public boolean isBlocked() {
        return 1L == getLong(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, -1L);
    }

    public String getStoredKey() {
        String result = getString(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix);
        return result == null ? "" : result;
    }

    public String getStoredValue() {
        String val = getStringWithDefault(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, "");
        return TextUtils.isEmpty(val) ? "" : val;
    }

    /**
     * hasValueMap only ever stores false, so a key that resolves to true is worked out again on
     * every call.
     */
    public boolean resolveFlag(String key) {

        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (hasValueMap.containsKey(key)) {
            return hasValueMap.get(key);
        }

        Pair<String, String> pair = getPair(key);

        if (pair == null) {
            hasValueMap.put(key, false);
            return false;
        }

        // The flag name is the second part, as split by ConfigRegistry, of the pair's first value.
        String keyFlag = ConfigRegistry.getSecondPart(pair.first);
        if (TextUtils.isEmpty(keyFlag)) {
            hasValueMap.put(key, false);
            return false;
        }
        // each flag name selects the matching switch of AdConfig4
        if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            // Storing the switch in isAllowedMap makes later isAllowed calls for this key return
            // it without asking AdConfig4.isAllowed.
            isAllowedMap.put(key, AdConfig4.getInstance().isNativeEnabled());
            return AdConfig4.getInstance().isNativeEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isBannerEnabled());
            return AdConfig4.getInstance().isBannerEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isSplashEnabled());
            return AdConfig4.getInstance().isSplashEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isVideoEnabled());
            return AdConfig4.getInstance().isVideoEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isAdEnabled());
            return AdConfig4.getInstance().isAdEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isRewardEnabled());
            return AdConfig4.getInstance().isRewardEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isInterstitialEnabled());
            return AdConfig4.getInstance().isInterstitialEnabled();
        } else if (keyFlag.equals(StringDecoder6.decode(new byte[]{},new byte[]{}))) {
            isAllowedMap.put(key, AdConfig4.getInstance().isFallbackEnabled());
            return AdConfig4.getInstance().isFallbackEnabled();
        }
        // A flag name matching none of the switches counts as false.
        hasValueMap.put(key, false);
        return false;
    }

    /**
     * Returns null when nothing is stored. Otherwise it returns the split parts in order; split
     * drops trailing empty strings but keeps inner ones.
     */
    public ArrayList<String> getKeyList() {

        String raw = getStringWithDefault(StringDecoder6.decode(new byte[]{},new byte[]{}) + suffix, "");
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String[] parts = raw.split(StringDecoder6.decode(new byte[]{},new byte[]{}));
        ArrayList<String> list = new ArrayList<>(parts.length);
        Collections.addAll(list, parts);

        return list;
    }

    /**
     * Only isAllowedMap is cleared. Pair entries under the old suffix stay cached but are not
     * looked up again.
     */
    public void refreshKey() {
        suffix = AdConfig4.getInstance().getKey();
        isAllowedMap.clear();
    }
}
