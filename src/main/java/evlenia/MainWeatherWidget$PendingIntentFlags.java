/*
 * Singleton supplier of the PendingIntent flag value; MainWeatherWidget reads it through its lazy
 * field.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class MainWeatherWidget$PendingIntentFlags extends Lambda<Integer> implements Function0<Integer> {
    public static final MainWeatherWidget$PendingIntentFlags INSTANCE = new MainWeatherWidget$PendingIntentFlags();

    // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
    @Override
    @NotNull
    public final Integer invoke() {
        return 201326592;
    }

    public MainWeatherWidget$PendingIntentFlags() {
        super(0);
    }
}
