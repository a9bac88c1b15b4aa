package evlenia;

import java.util.List;

/**
 * AdEngine's plain loader (the selector asks for no retries): each unit is prefetched once.
 * True when at least one load started.
 */
public class PlainMatcher extends AdNetworkConfig {

    public PlainMatcher(int priority, List<String> networkNames) {
        super(priority, networkNames);
    }

    @Override
    public boolean isReady() {
        boolean started = false;
        for (String unit : networkNames) {
            if (PrefetchManager2.prefetch(unit, new AdRequestInfo.Builder().build())) {
                started = true;
            }
        }
        return started;
    }
}
