/*
 * Turns a Google Mobile Ads paid event into revenue reports. reportRevenue fills the given
 * Tracker, sends a custom event, passes a Bundle to UsageTracker, records the amount with Adjust
 * and forwards it to RevenueTracker. resolveAdUnit and getAdapterName both read the ResponseInfo
 * of the served ad to supply the ad unit and network name used in those reports. The class is a
 * lazily built singleton and keeps no mutable state besides its instance.
 */
package evlenia;

import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class AdapterResolver {
    public static final String TAG = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object; the second null check inside the lock stops two racing threads from each creating
     * one.
     */
    public static volatile AdapterResolver instance = null;

    public static AdapterResolver getInstance() {
        if (instance == null) {
            synchronized (AdapterResolver.class) {
                if (instance == null) {
                    instance = new AdapterResolver();
                }
            }
        }
        return instance;
    }

    /**
     * Picks an ad unit ID for the mediation adapter that served the ad by testing the lowercased
     * adapter class name against a chain of substrings. The first match wins, so branch order
     * decides any name that contains more than one of them. One branch returns mAdUnitId
     * unchanged; the others read a string from the credentials Bundle of the first adapter
     * response. The result stays null when nothing matches, when the key is absent, or when any
     * step throws, because the catch leaves the initial null.
     */
    public String resolveAdUnit(String mAdUnitId, ResponseInfo mResponseInfo) {
        String finalAdUnitId= null;
        try{
            if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))){
                finalAdUnitId = mAdUnitId;
            }else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                // get(0) uses the first adapter response only; an empty response list throws here
                // and ends in the catch with a null result.
                finalAdUnitId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                finalAdUnitId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));

            }else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                // Here the credentials hold a primary key and a fallback key; the fallback is read
                // when the primary is missing or has no text.
                AdapterResponseInfo responseInfo = mResponseInfo.getAdapterResponses().get(0);
                if(responseInfo.getCredentials().containsKey(ByteStrings.decode(new byte[]{}, new byte[]{}))){
                    String allAdUnitId = responseInfo.getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));

                    // TextUtils.isEmpty treats a null value and a zero-length value alike, so a
                    // present key with a blank value also falls back.
                    if (TextUtils.isEmpty(allAdUnitId)){
                        finalAdUnitId= responseInfo.getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    }else{
                        // The list wraps only allAdUnitId, so its size is one and the else branch
                        // yields that same value.
                        List<String> idList = Arrays.asList(new String[]{allAdUnitId});
                        if (idList == null || idList.size() == 0){
                            finalAdUnitId = responseInfo.getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));

                        }else {
                            finalAdUnitId = idList.get(0);
                        }
                    }

                }else{
                    finalAdUnitId = responseInfo.getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));

                }

            }else if(mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                finalAdUnitId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }else if(mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                finalAdUnitId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));

            }else if(mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                AdapterResponseInfo responseInfo = mResponseInfo.getAdapterResponses().get(0);
                // One of two credential keys is read, chosen by whether the first is present; a
                // present key mapped to null still gives null.
                if(responseInfo.getCredentials().containsKey(ByteStrings.decode(new byte[]{}, new byte[]{}))){
                    finalAdUnitId = responseInfo.getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                }else {
                    finalAdUnitId = responseInfo.getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                }
            }else if(mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                finalAdUnitId = mResponseInfo.getAdapterResponses().get(0).getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }else if (mResponseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                finalAdUnitId=  mResponseInfo.getAdapterResponses().get(0).getCredentials().getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        }catch (Exception e){
        }
        return finalAdUnitId;
    }

    /**
     * The three setters before the try run unguarded, so a null tracker or adValue throws to the
     * caller. Every later step is inside the try, so an exception stops the rest of the chain
     * silently; for example, a failure in Adjust tracking skips all RevenueTracker calls. eventId
     * serves both as the fallback ad unit for resolveAdUnit and as the Adjust revenue unit.
     */
    public void reportRevenue(Tracker tracker, ResponseInfo mResponseInfo,
                              AdValue adValue, String eventId) {
        tracker.setPrecision(adValue.getPrecisionType());
        // AdValue reports micros, so dividing by 1e6 gives currency units: 1,250,000 micros
        // becomes 1.25. The same conversion is repeated for each consumer below.
        tracker.setRevenue(adValue.getValueMicros() / 1e6);
        // A null or empty currency code is replaced by a fixed default, and the same substitution
        // is repeated wherever the currency is passed on.
        tracker.setCurrency(TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode());
        try{
            tracker.setCampaign(getAdapterName(mResponseInfo));

            // resolveAdUnit receives eventId as its fallback, so adapters matched by its first
            // branch report eventId as the unit.
            new Event.Builder().sendCustomEvent(tracker, Adjust.getAdid(), "",
                    resolveAdUnit(eventId,mResponseInfo), adValue.getValueMicros() / 1e6,
                    TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode(), adValue.getPrecisionType());

            // The Bundle carries revenue as a double, and currency, precision and adapter name as
            // strings; the int precision type is converted with String.valueOf.
            Bundle bundle = new Bundle();
            bundle.putDouble(ByteStrings.decode(new byte[]{}, new byte[]{}), (adValue.getValueMicros() / 1e6));
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode());
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), String.valueOf(adValue.getPrecisionType()));
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), getAdapterName(mResponseInfo));

            UsageTracker.getInstance().restoreState(bundle);

            // Network and placement come from the ResponseInfo while the unit is the raw eventId;
            // network and placement are null when resolution fails.
            AdjustAdRevenue adRevenue = new AdjustAdRevenue(ByteStrings.decode(new byte[]{}, new byte[]{}));

            adRevenue.setRevenue(adValue.getValueMicros() / 1e6, TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode());
            adRevenue.setAdRevenueNetwork(getAdapterName(mResponseInfo));
            adRevenue.setAdRevenuePlacement(resolveAdUnit(eventId,mResponseInfo));

            adRevenue.setAdRevenueUnit(eventId);

            Adjust.trackAdRevenue(adRevenue);

            // Session and revenue tracking run only for trackers whose type equals a fixed string,
            // while impression and event tracking below run for every type. A null type fails
            // equals and skips the first two.
            if (ByteStrings.decode(new byte[]{}, new byte[]{}).equals(tracker.getType())) {
                RevenueTracker.getInstance().trackSession(tracker.getEventId(), adValue.getValueMicros() / 1e6,
                        (TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode()));
                RevenueTracker.getInstance().trackRevenue(tracker.getEventId(), adValue.getValueMicros() / 1e6,
                        (TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode()));
            }
            RevenueTracker.getInstance().trackImpression(tracker.getEventId(), adValue.getValueMicros() / 1e6,
                    (TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode()));
            RevenueTracker.getInstance().trackEvent(tracker.getEventId(), adValue.getValueMicros() / 1e6,
                    (TextUtils.isEmpty(adValue.getCurrencyCode()) ? ByteStrings.decode(new byte[]{}, new byte[]{}) : adValue.getCurrencyCode()));
        }catch (Exception e){
        }
    }

    /**
     * Derives a short network name from the adapter class name. It splits the name on a pattern,
     * keeps the last piece (pieces a, b and c keep c) and strips two patterns from it. split and
     * replaceAll take regular expressions, so their arguments are matched as regex. A null
     * ResponseInfo, a null class name, or a split that leaves no pieces returns null; the last
     * case asks for index -1, and the catch returns null.
     */
    public String getAdapterName(ResponseInfo mResponseInfo){
        if (mResponseInfo==null)return null;
        try{
            String[] adapterNames =
                    mResponseInfo.getMediationAdapterClassName().split(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String adapterName = adapterNames[adapterNames.length - 1].replaceAll(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
            adapterName = adapterName.replaceAll(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
            return adapterName;
        }catch (Exception e){
            return null;
        }
    }
}
