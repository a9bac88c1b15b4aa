/*
 * Zero-argument function that always returns the same PendingIntent flag value. MainWeatherWidget1
 * wraps the shared INSTANCE in a lazy, so the value is produced once and reused for every widget
 * click intent.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class MainWeatherWidget1$FlagsProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final MainWeatherWidget1$FlagsProvider INSTANCE;

    static {
        MainWeatherWidget1$FlagsProvider companion = new MainWeatherWidget1$FlagsProvider();
        INSTANCE = companion;
    }

    public MainWeatherWidget1$FlagsProvider() {
        // Passes the function's arity, zero, to Lambda.
        super(0);
    }

    // PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
    @Override
    @NotNull
    public final Integer invoke() {
        return 201326592;
    }
}
