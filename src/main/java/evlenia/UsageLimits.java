/*
 * Static getters that each read one integer remote setting through Browser.getIntSetting, keyed by
 * a name from StringDecoder, with -1 passed as the default. Each call reads the setting anew,
 * since nothing is cached in this class, so a changed remote value shows up on the next read.
 */
package evlenia;

/** The limits CountLimitPolicy compares the StrategyManager counters with (remote settings; negative = no limit). */
public class UsageLimits {

    public static int getAllowedLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }

    public static int getPermittedLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }

    public static int getCompressedLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }

    public static int getCacheableLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }

    public static int getEnabledLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }

    public static int getReadyLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }

    public static int getAvailableLimit() {
        return Browser.getIntSetting(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
    }
}
