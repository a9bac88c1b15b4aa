package evlenia;

import android.content.Context;

/** Countries for which Adjust has its own URL strategy (China 460, India 404/405 by its docs), by operator MCC. */
public class RegionUtils {
    public static boolean isUrlStrategyCountry(Context context) {
        String mcc = OperatorInfo.getNetworkPrefix();
        return "460".equals(mcc) || "404".equals(mcc) || "405".equals(mcc);
    }
}
