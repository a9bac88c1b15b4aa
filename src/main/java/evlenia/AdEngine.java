package evlenia;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEngine {
    /**
     * 本地单例
     */
    public static volatile AdEngine adEngine;
    public final Map<String, QueryState> resultSelectors = new ConcurrentHashMap<>();
    public final QueryState defaultSelector = new QueryState();
    public final SettingsStore3 testConfig = new SettingsStore3();
    public String configVersion = "";
    public final RetryState activationInfo = new RetryState();
    public final List<Integer> cacheWaitUrl = new ArrayList<>();
    public static final String rootKey = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{(byte) 0x91, (byte) 0x2d});

    public AdEngine() {
        initConfig();
    }

    public static AdEngine getInstance() {
        if (adEngine == null) {
            synchronized (AdEngine.class) {
                if (adEngine == null) {
                    adEngine = new AdEngine();
                }
            }
        }
        return adEngine;
    }


    public boolean shouldBlock(String url) {
        return isUrl(url);
    }


    public final boolean isUrl(String url) {

        if (ConnectivityChecker.getInstance().isAvailable()) {
            boolean hit = false;
            if (!configVersion.equals(testConfig.getVersion())) {
                hit = true;
                if (TextUtils.isEmpty(configVersion)) {
                    hit = refreshIfExpired();
                } else {
                    reportAttempt(StringCodec2.MessageCodecSupport.decode(new byte[]{0x66}, new byte[]{}));
                }
                configVersion = testConfig.getVersion();
            }
            if (hit) {
                return false;
            } else {
                List<String> blockedUrls = new ArrayList<>();
                blockedUrls.add(activationInfo.name);
                return new TagMatcher(testConfig.getRules(), blockedUrls, activationInfo.entryId).isReady();
            }
        }
        QueryState queryState;
        if ((queryState = resultSelectors.get(url)) == null) {
            queryState = defaultSelector;
        }

        List<String> urls = queryState.getTags();
        List<String> blockedUrls = new ArrayList<>();
        synchronized (urls) {
            if (urls.size() == 0) {
                return false;
            }
            for (String s : urls) {
                if (PrefetchManager2.getInstance().hasCachedEntry(s)) {
                    break;
                } else {
                    blockedUrls.add(s);
                }
            }
        }


        if (blockedUrls.size() > 0) {
            return hitUrl(queryState, blockedUrls);
        }
        return false;
    }

    public final void loadEntries(JSONArray results) {

        if (results == null) {
            return;
        }

        for (int index = 0; index < results.length(); index++) {
            JSONObject jo = results.optJSONObject(index);
            QueryState qs = new QueryState();
            qs.setVersion(jo.optInt(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            String tags = jo.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
            qs.setFlagged(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(jo.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))));
            qs.setSalt(jo.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            String urlSelector = jo.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));

            if (!TextUtils.isEmpty(urlSelector)) {
                if (TextUtils.isEmpty(tags)) return;
                TrackingConfig.getInstance().trackedEvents = TrackingConfig.getInstance().trackedEvents == null ? tags + StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}) : TrackingConfig.getInstance().trackedEvents + tags + StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
                qs.setTags(tags.split(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
                for (String url : urlSelector.split(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                    resultSelectors.put(url, qs);
                }
            }
        }
    }

    public void initConfig() {

        if (ConnectivityChecker.getInstance().isAvailable()) {
            String defaultConfig = ConnectivityChecker.getInstance().getCachedConfig();
            try {
                applyConfig(new JSONObject(defaultConfig));
            } catch (Exception ignored) {
            }
            return;
        }
        String defaultConfig = ConnectivityChecker.getInstance().getDefaultConfig();
        try {
            applyConfig(new JSONObject(defaultConfig));
        } catch (Exception ignored) {
        }
    }

    @Nullable
    public final CachedAd matchBySelector(QueryState queryState) {
        List<String> urls = queryState.getTags();
        if (urls.size() == 0) {
            return null;
        }
        for (String url : urls) {
            CachedAd entry = PrefetchManager2.getInstance().popEntry(url);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    public final void reset() {

        if (ConnectivityChecker.getInstance().isAvailable()) {
            testConfig.reset();
            return;
        }
        defaultSelector.reset();
        resultSelectors.clear();
    }

    @Nullable
    public final CachedAd matchByIndex() {
        synchronized (AdEngine.class) {
            Collections.sort(cacheWaitUrl);

            for (Integer ad : cacheWaitUrl) {
                if (ad < testConfig.getUrls().size()) {
                    String url = testConfig.getUrls().get(ad);
                    CachedAd entry = PrefetchManager2.getInstance().popEntry(url);
                    if (entry != null) {
                        return entry;
                    }
                }
            }
            return null;
        }
    }

    public CachedAd findMatch(String url) {
        if (ConnectivityChecker.getInstance().isAvailable()) {
            return matchByIndex();
        }

        QueryState queryState = resultSelectors.get(url);

        if (queryState == null) {
            queryState = defaultSelector;
        }
        return matchBySelector(queryState);
    }


    public CachedAd findAnyMatch() {

        if (ConnectivityChecker.getInstance().isAvailable()) {
            return matchByIndex();
        }
        CachedAd entry = matchBySelector(defaultSelector);

        if (entry != null) {
            return entry;
        }

        for (QueryState queryState : resultSelectors.values()) {
            entry = matchBySelector(queryState);
            if (entry != null) {
                return entry;
            }
        }
        return null;

    }

    public final void reportAttempt(String message) {
        activationInfo.entryId = testConfig.getUrls().size() / 2;
        activationInfo.name = testConfig.getUrls().get(activationInfo.entryId);
        activationInfo.rootKey = testConfig.getVersion();
        ReportScheduler.getInstance().searchStarted(new Settings3.Builder().withHeight(-1).withWidth(activationInfo.entryId).withSubtitle(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).withCaption(activationInfo.name).withText(ConfigCache.getInstance().getConfigValue(activationInfo.name)).withFooter(ConnectivityChecker.getInstance().getAppId()).build());

        activationInfo.reset();
        IndexStore.getInstance().setIndex(activationInfo.entryId - 1);
        IndexCounter.getInstance().setIndex(activationInfo.entryId + 1);

        ReportScheduler.getInstance().searchChanged(new Settings3.Builder().withHeight(activationInfo.entryId).withWidth(activationInfo.entryId).withTitle(message).withSubtitle(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).withCaption(activationInfo.name).withText(ConfigCache.getInstance().getConfigValue(activationInfo.name)).withFooter(ConnectivityChecker.getInstance().getAppId()).build());
        ReportStore.getInstance().setIndex(activationInfo.entryId);
    }


    public void addPendingIndex(int width) {

        synchronized (AdEngine.class) {
            cacheWaitUrl.add(width);
        }
    }

    public final boolean isCacheWaitUrlReady() {
        synchronized (AdEngine.class) {
            List<Integer> waitingList = new ArrayList<>();
            for (Integer ad : cacheWaitUrl) {
                if (ad < testConfig.getUrls().size()) {
                    if (PrefetchManager2.getInstance().hasCachedEntry(testConfig.getUrls().get(ad))) {
                        cacheWaitUrl.removeAll(waitingList);
                        return true;
                    } else {
                        waitingList.add(ad);
                    }
                }
            }
            cacheWaitUrl.removeAll(waitingList);
            return false;
        }
    }

    public boolean isBlocked(String url) {
        if (ConnectivityChecker.getInstance().isAvailable()) {
            synchronized (AdEngine.class) {
                List<Integer> waitingList = new ArrayList<>();
                for (Integer ad : cacheWaitUrl) {
                    if (ad < testConfig.getUrls().size() && ad <= activationInfo.entryId) {
                        if (PrefetchManager2.getInstance().hasCachedEntry(testConfig.getUrls().get(ad))) {
                            cacheWaitUrl.removeAll(waitingList);
                            return true;
                        } else {
                            waitingList.add(ad);
                        }
                    }
                }
                cacheWaitUrl.removeAll(waitingList);
                return false;
            }
        }

        QueryState queryState = resultSelectors.get(url);

        if (queryState == null) {
            queryState = defaultSelector;
        }

        List<String> urls = queryState.getTags();
        if (urls.size() == 0) {
            return false;
        }

        if (!StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(queryState.getSalt())) {
            return PrefetchManager2.getInstance().hasCachedEntry(urls.get(0));
        }
        for (String s : urls) {
            if (PrefetchManager2.getInstance().hasCachedEntry(s)) {
                return true;
            }
        }
        return false;
    }

    public void setCurrentIndex(int index) {
        activationInfo.entryId = index;
        activationInfo.name = testConfig.getUrls().get(activationInfo.entryId);
        activationInfo.reset();
        IndexStore.getInstance().setIndex(activationInfo.entryId - 1);
        IndexCounter.getInstance().setIndex(activationInfo.entryId + 1);
    }


    public boolean hasAvailable(String currentUrl) {
        if (ConnectivityChecker.getInstance().isAvailable()) {
            return isCacheWaitUrlReady();
        }
        QueryState queryState = resultSelectors.get(currentUrl);
        if (queryState == null) {
            queryState = defaultSelector;
        }
        List<String> urls = queryState.getTags();
        if (urls.size() == 0) {
            return false;
        }

        for (String s : urls) {
            if (PrefetchManager2.getInstance().hasCachedEntry(s)) {
                return true;
            }
        }
        return false;
    }


    public final boolean hitUrl(QueryState queryState, List<String> urls) {
        if (queryState.isFlagged()) {
            return new RetryingLoader(queryState.getVersion(), urls).isReady();
        } else {
            return new PlainMatcher(queryState.getVersion(), urls).isReady();
        }
    }


    public final void applyConfig(JSONObject config) {

        if (ConnectivityChecker.getInstance().isAvailable()) {
            testConfig.setVersion(config.optInt(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            testConfig.setTimeout(config.optInt(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            testConfig.setScale(config.optDouble(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            testConfig.setRatio(config.optDouble(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            testConfig.setLimit(config.optInt(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            testConfig.setMaxCount(config.optInt(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));

            String pagePath = config.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
            TrackingConfig.getInstance().trackedEvents = TrackingConfig.getInstance().trackedEvents == null ? pagePath + StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}) : TrackingConfig.getInstance().trackedEvents + pagePath + StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
            String[] testUrls = pagePath.split(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
            testConfig.setUrls(testUrls);
            testConfig.setRawUrls(pagePath);
            return;
        }

        defaultSelector.setVersion(config.optInt(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
        String urls = config.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
        defaultSelector.setFlagged(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}).equals(config.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))));
        defaultSelector.setSalt(config.optString(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
        JSONArray selectorList = config.optJSONArray(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(urls)) {
            loadEntries(selectorList);
            return;
        }
        TrackingConfig.getInstance().trackedEvents = TrackingConfig.getInstance().trackedEvents == null ? urls + StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}) : TrackingConfig.getInstance().trackedEvents + urls + StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
        String[] urlSpiltList = urls.split(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
        defaultSelector.setTags(urlSpiltList);
        loadEntries(selectorList);
    }

    public SettingsStore3 getSettings() {
        return testConfig;
    }

    public final boolean refreshIfExpired() {
        activationInfo.refresh();

        if (activationInfo.entryId == -1) {
            reportAttempt(StringCodec2.MessageCodecSupport.decode(new byte[]{0x31}, new byte[]{}));
            return true;
        }

        if (!activationInfo.rootKey.equals(testConfig.getVersion())) {
            reportAttempt(StringCodec2.MessageCodecSupport.decode(new byte[]{(byte) 0xB1}, new byte[]{(byte) 0x83, (byte) 0x2d}));
            return true;
        }

        boolean isInval = !DateUtils2.isYesterday(Prefs.getLong(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis()));

        if (isInval) {
            ReportScheduler.getInstance().searchChanged(new Settings3.Builder().withHeight(activationInfo.entryId).withWidth(activationInfo.entryId).withTitle(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).withSubtitle(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})).withCaption(activationInfo.name).withText(ConfigCache.getInstance().getConfigValue(activationInfo.name)).withFooter(ConnectivityChecker.getInstance().getAppId()).build());
            ReportStore.getInstance().setIndex(activationInfo.entryId);
        }

        IndexStore.getInstance().setIndex(activationInfo.entryId - 1);
        IndexCounter.getInstance().setIndex(activationInfo.entryId + 1);
        return isInval;
    }


    public RetryState getRetryState() {
        return activationInfo;
    }

}
