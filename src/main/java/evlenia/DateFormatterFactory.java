package evlenia;

import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.util.Locale;

/**
 * Creates date formatters for a pair of styles, a time zone and a locale.
 */
public abstract class DateFormatterFactory {
  /**
   * Each call returns a new DateTimeFormatProvider.
   */
  public static DateFormatterFactory create() {
    return new DateTimeFormatProvider();
  }

  public Locale[] getAvailableLocales() {
    // The base class always throws, so a subclass must override this to report locales.
    throw new UnsupportedOperationException();
  }

  public abstract DateTimeFormatter format(
      FormatStyle style, FormatStyle style2, Chronology timeZone, Locale locale);
}
