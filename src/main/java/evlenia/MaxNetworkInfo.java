package evlenia;

import com.applovin.sdk.AppLovinSdk;

/** The MAX network's tag for MaxInitManager: the AppLovin SDK's version, as AdsVersionInfo gives AdMob's. */
public final class MaxNetworkInfo {
    public static String getNetworkTag() {
        return AppLovinSdk.VERSION;
    }
}
