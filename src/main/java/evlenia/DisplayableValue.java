/*
 * A temporal value that also adjusts temporals and gives a localized display name and an int
 * value.
 */
package evlenia;

import java.time.format.TextStyle;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.util.Locale;

public interface DisplayableValue extends TemporalAccessor, TemporalAdjuster {
    String getDisplayName(TextStyle style, Locale locale);

    int getValue();
}
