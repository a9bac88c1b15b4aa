/*
 * Turns JSON ad-configuration and bidding payloads into model objects through one lazily created
 * shared parser. parseUnitStrategies walks a list of unit names, looks each up in a data object,
 * builds a config with parseUnitStrategy and stores the valid ones in a StrategyCache.
 * parseUnitStrategy fills the scalar settings, then hands its three arrays to parseBiddingInfo,
 * parseBidInfoList and parsePriorityGroup, which uses parseBidInfo for each entry. Bidding-result
 * and init-source arrays are parsed separately by parseBiddingResults and parseInitSources, which
 * fill response objects supplied by the caller. Every field is read with the lenient opt getters,
 * so a missing key yields a default value rather than a JSONException.
 */
package evlenia;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating a parser.
     */
    public static AdConfigParser getInstance() {
        if (instance == null) {
            synchronized (AdConfigParser.class) {
                if (instance == null) {
                    instance = new AdConfigParser();
                }
            }
        }
        return instance;
    }

    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed parser, never a partly initialized one.
     */
    public static volatile AdConfigParser instance = null;
    public final static String sharedKey  = StringDecoder4.decoder.decode(new byte[]{}, new byte[]{(byte)-94, (byte)-58});

    /**
     * Builds one unit's config and returns null only when the unit name is empty or its JSON
     * object is null; otherwise it always returns an object, even if every key is absent. An array
     * missing from the JSON leaves its setter uncalled, so the config keeps its own default for
     * that field.
     */
    public final AdPositionConfig parseUnitStrategy(String unitName, JSONObject unitObject, String from) throws JSONException {
        if (TextUtils.isEmpty(unitName) || unitObject == null)
            return null;

        AdPositionConfig strategy = new AdPositionConfig(unitName);
        strategy.setFrom(from);

        // Seconds in the JSON become milliseconds: 30 gives 30000, and a missing key gives 0.
        strategy.setInterval(unitObject.optLong(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})) * 1000L);
        strategy.setRegion(unitObject.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setAdGroupVersionCode(unitObject.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setResMsg(unitObject.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setAdGroupId(unitObject.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setExperimentId(unitObject.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setAdTestId(unitObject.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        // Only the integer 1 turns this on; 0, 2 or a missing key all leave it false.
        strategy.setBiddingFirst(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})) == 1);
        // When absent, the three timeouts default to 2, 2 and 10 seconds, stored as 2000, 2000 and
        // 10000 ms; multiplying by 1000L widens the int to long, so large second counts do not
        // overflow int.
        strategy.setParallelTimeOut(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})
                , 2) * 1000L);
        strategy.setBiddingTimeOut(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})
                , 2) * 1000L);
        strategy.setWaterFallTimeOut(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})
                , 10) * 1000L);
        strategy.setImpCountDay(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setImpCountHour(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        strategy.setImpCountSecond(unitObject.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        //组装biddingInfoList
        JSONArray biddingInfos = unitObject.optJSONArray(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (null != biddingInfos) {
            List<AdSlotInfo> biddingInfoList = new ArrayList<>();
            for (int i = 0; i < biddingInfos.length(); i++) {
                // Keeps one entry per array element, in array order, holding whatever
                // parseBiddingInfo returns; the undertake and waterfall lists below drop their
                // rejected entries instead.
                biddingInfoList.add(parseBiddingInfo(biddingInfos.optJSONObject(i)));
            }
            strategy.setBiddingInfoList(biddingInfoList);
        }

        //组装undertakeStrategy
        JSONArray undertake = unitObject.optJSONArray(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (null != undertake) {
            // parseBidInfoList drops entries that lack a pid or a source tag, so this list can be
            // shorter than the array, or empty.
            strategy.setUndertake(parseBidInfoList(undertake));
        }

        //组装watterfallStrategy
        JSONArray priorities = unitObject.optJSONArray(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (null != priorities) {
            List<PriorityGroup> priorityGroupList = new ArrayList<>();
            for (int i = 0; i < priorities.length(); i++) {
                PriorityGroup priorityGroup = parsePriorityGroup(priorities.optJSONObject(i));
                // A group with no bid array or no usable bid comes back null and is left out here.
                if (null != priorityGroup) {
                    priorityGroupList.add(priorityGroup);
                }
            }
            // The sort runs after filtering and uses PriorityGroup's own ordering, so the stored
            // waterfall order does not depend on the order in the JSON.
            Collections.sort(priorityGroupList);
            strategy.setWaterfall(priorityGroupList);
        }
        return strategy;
    }

    /**
     * Stores a config for each listed unit whose JSON object is found in data and whose result
     * passes isValid; a unit that fails either test is left out of the cache. A null or empty list
     * returns without touching the cache.
     */
    public void parseUnitStrategies(List<String> units,String from, StrategyCache cache, JSONObject data) throws JSONException {
        if (null == units || units.size() <= 0)
            return;

        for (String unit : units) {
            if (TextUtils.isEmpty(unit))
                return;
            JSONObject unitObject = data.optJSONObject(unit);
            AdPositionConfig strategy = parseUnitStrategy(unit, unitObject, from);
            if (null != strategy && strategy.isValid()) {
                cache.addUnitStrategy(unit, strategy);
            }
        }
    }

    /**
     * Rejects a null object or one with an empty pid; after that check every other field is
     * optional, and a missing eCPM becomes NaN through optDouble.
     */
    public final AdSlotInfo parseBiddingInfo(JSONObject adfrom) throws JSONException {
        if (null == adfrom)
            return null;

        String pid = adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(pid)) {
            return null;
        }
        AdSlotInfo fromInfo = new AdSlotInfo();
        fromInfo.setAdPid(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        fromInfo.setAdGroupId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        fromInfo.setId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setSourceId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setEcpm(adfrom.optDouble(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setCur(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setSourceTag(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        return fromInfo;
    }

    /**
     * Stricter than parseBiddingInfo: both the pid and the source tag must be non-empty, or the
     * entry yields null.
     */
    public final AdSourceBid parseBidInfo(JSONObject adfrom) throws JSONException {
        if (null == adfrom)
            return null;

        String pid = adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(pid)) {
            return null;
        }
        String sourceTag = adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(sourceTag)) {
            return null;
        }

        AdSourceBid fromInfo = new AdSourceBid();
        fromInfo.setPid(pid);
        fromInfo.setSourceTag(sourceTag);
        fromInfo.setSourceId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setEcpm(adfrom.optDouble(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        // Expiry is given in seconds and defaults to 3000 s, stored as 3000000 ms; a value of 600
        // gives 600000.
        fromInfo.setExpireTime(adfrom.optLong(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}),3000L) * 1000L);
        fromInfo.setCost(adfrom.optDouble(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setCur(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setExt(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setFrequency(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setFix(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        return fromInfo;
    }

    /**
     * Appends one result per array element, in array order, handing the outcome of
     * parseBiddingResult to the response as returned.
     */
    public void parseBiddingResults(BiddingResponse biddingResponse, JSONArray biddingResults) throws JSONException {
        for (int j = 0; j < biddingResults.length(); j++) {
            BiddingResult result = parseBiddingResult(biddingResults.optJSONObject(j));
            biddingResponse.addBiddingResult(result);
        }
    }

    /**
     * Never returns null: rejected entries are dropped, and an empty array gives an empty list.
     * The array itself must not be null, and each caller in this class checks that first.
     */
    public final List<AdSourceBid> parseBidInfoList(JSONArray unitArray) throws JSONException {
        List<AdSourceBid> adFromList = new ArrayList<>();
        for (int j = 0; j < unitArray.length(); j++) {
            AdSourceBid info = parseBidInfo(unitArray.optJSONObject(j));
            if (null != info) {
                adFromList.add(info);
            }
        }
        return adFromList;
    }

    /**
     * Returns null when the group has no bid array or no bid survives parseBidInfo, so callers
     * never receive a group with an empty bid list.
     */
    public final PriorityGroup parsePriorityGroup(JSONObject waterfall) throws JSONException {

        PriorityGroup groupStrategy = new PriorityGroup();
        // A missing priority reads as 0.
        groupStrategy.setPriority(waterfall.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        JSONArray unitArray = waterfall.optJSONArray(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        if (null == unitArray)
            return null;

        List<AdSourceBid> bidInfoList = parseBidInfoList(unitArray);
        if (bidInfoList.isEmpty())
            return null;

        Collections.sort(bidInfoList);


        // The bounds come from the ends of the sorted list: the first bid's eCPM is taken as the
        // maximum and the last bid's as the minimum, which holds only while AdSourceBid's natural
        // order puts higher eCPM first. With bids sorted as 8.0, 5.0, 2.0, the maximum is 8.0 and
        // the minimum 2.0; a single bid sets both to its value.
        groupStrategy.setMinECPM(bidInfoList.get(bidInfoList.size() - 1).getEcpm());
        groupStrategy.setMaxECPM(bidInfoList.get(0).getEcpm());
        groupStrategy.setcData(bidInfoList);

        return groupStrategy;
    }

    /**
     * Price, CPM, ids, schema, version, ttl, rank and init config are read for every result, while
     * the creative and tracking fields are filled only when the bid flag is true.
     */
    public static BiddingResult parseBiddingResult(JSONObject o) throws JSONException {
        if(null == o)
            return null;

        BiddingResult result = new BiddingResult();

        // The timeout is given in seconds, defaults to 3000, and is stored in milliseconds: 5
        // gives 5000.
        result.setTimeoutMs(o.optLong(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}),3000L) * 1000L);

        // optBoolean gives false for a missing flag, so such a result counts as not bidded and its
        // creative fields stay unset.
        boolean bid = o.optBoolean(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        result.setBidded(bid);

        if (bid) {
            result.setAdUnitId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setAdSource(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setAdType(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setFloor(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setCurrency(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setNetwork(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setLabel(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setPlacement(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setCreativeId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setWidth(o.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setHeight(o.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setMarkup(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setDealId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setAdm(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setDealId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setNurl(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setBurl(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setLurl(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setImpTracker(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setClickUrl(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setDeeplink(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

            result.setLandingUrl(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        }
        result.setPrice(o.optDouble(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setCpm(o.optDouble(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setBidId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setImpId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setSeat(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setRequestId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setSessionId(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setNetworkType(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setExt(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setSchema(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setProtocol(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setVersion(o.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setTtl(o.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        result.setRank(o.optInt(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        // A missing nested object yields a null init config rather than an empty one.
        result.setInitConfig(parseInitConfig(o.optJSONObject(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}))));

        return result;
    }

    /**
     * A null object gives null; any other object gives a config whose two strings are empty when
     * their keys are absent.
     */
    public static InitConfig parseInitConfig(JSONObject adfrom) throws JSONException {
        if (null == adfrom)
            return null;

        InitConfig initConfig = new InitConfig();

        initConfig.setAppKey(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        initConfig.setAppSecret(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        return initConfig;
    }

    /**
     * An entry that is not a JSON object makes parseAdResponse return null and is skipped, so only
     * parsed sources reach the response.
     */
    public void parseInitSources(InitSourcesResponse initSourceList,JSONArray initsources) throws JSONException {
        for (int i = 0; i < initsources.length(); i++) {
            AdResponse initSource = parseAdResponse(initsources.optJSONObject(i));
            if (null != initSource) {
                initSourceList.addInitSource(initSource);
            }
        }
    }

    /**
     * Only a null object is rejected; any other object yields a response, with empty strings for
     * missing fields.
     */
    public final AdResponse parseAdResponse(JSONObject adfrom) throws JSONException {
        if (null == adfrom)
            return null;

        // The source tag is read first and stored unchanged, even when it is empty.
        String sourceTag = adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{}));
        TextUtils.isEmpty(sourceTag);

        AdResponse fromInfo = new AdResponse();
        fromInfo.setAppId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setAdType(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setSourceName(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setSourceId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setSourceAppId(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setSourceTag(sourceTag);
        fromInfo.setPackageName(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));
        fromInfo.setStatus(adfrom.optString(StringDecoder4.decoder.decode(new byte[]{},new byte[]{})));

        return fromInfo;
    }

}
