package evlenia;

import kotlinx.coroutines.AbstractTimeSource;

/**
 * The time source installed in place of the system clock (none unless one is set), as kotlinx's timeSource
 * (private there): PlatformEventLoop unparks through it when one is installed.
 */
public final class TimeSourceHolder {
    public static volatile AbstractTimeSource timeSource;

    public static AbstractTimeSource getTimeSource() {
        return timeSource;
    }
}
