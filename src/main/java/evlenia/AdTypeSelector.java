/*
 * Chooses an ad type of 1, 2 or 3 from the scan score, the remaining time and how recently
 * something was shown. It rotates through the types by storing the digits already chosen in a
 * preference string, and starts over once all three appear. When no unchosen type qualifies, it
 * falls back to a random pick among the eligible types, and that pick is not recorded.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdTypeSelector {

    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True when the stored timestamp is under 180 seconds old; with nothing stored the default is
     * four minutes ago, so the result is false.
     */
    public static boolean wasRecentlyShown() {
        long now = System.currentTimeMillis();
        long last = (long) Prefs.getValue(BrowserApp.application, StringDecoder.decode(new byte[]{}, new byte[]{}), now - 60 * 4 * 1000);

        return now - last < 180 * 1000;
    }

    public static int pickRandomType() {
        List<Integer> types = new ArrayList<>();
        // Type 2 is always added, so the list is never empty and nextInt always gets a positive
        // bound.
        types.add(2);

        if (ScanManager2.getInstance().getScore() <= 30) {
            types.add(3);
        }

        if (!wasRecentlyShown() && ScanManager2.getInstance().getRemainingTime() > 0) {
            types.add(1);
        }

        return types.get(new Random().nextInt(types.size()));
    }

    public static int selectAdType() {
        String adTypeOrder = (String) Prefs.getValue(BrowserApp.application, StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // Reset order if all types have been selected
        if (adTypeOrder.contains(String.valueOf(1)) &&
                adTypeOrder.contains(String.valueOf(2)) &&
                adTypeOrder.contains(String.valueOf(3))
        ) {
            // All three digits present, for example "312", means the round is finished; clearing
            // the string lets every type qualify again.
            adTypeOrder = "";
            Prefs.putValue(BrowserApp.application, StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeOrder);
        }

        // Type 3 while the score is within the configured limit
        if (ScanManager2.getInstance().getScore() <= BrowserApp.getConfig().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 80) && !adTypeOrder.contains(String.valueOf(3))) {
            // The priority order is 3, then 1, then 2. With stored "3", score 50 and a recent
            // showing, types 3 and 1 are skipped, 2 is returned and "32" is stored.
            Prefs.putValue(BrowserApp.application, StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeOrder + "3");
            return 3;
        }

        // Type 1 when not shown recently and time remains
        if (!wasRecentlyShown() && ScanManager2.getInstance().getRemainingTime() > 0 && !adTypeOrder.contains(String.valueOf(1))) {
            Prefs.putValue(BrowserApp.application, StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeOrder + "1");
            return 1;
        }

        // Type 2 if not yet selected in this round
        if (!adTypeOrder.contains(String.valueOf(2))) {
            Prefs.putValue(BrowserApp.application, StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeOrder + "2");
            return 2;
        }

        // Otherwise fall back to a random type
        return pickRandomType();
    }
}
