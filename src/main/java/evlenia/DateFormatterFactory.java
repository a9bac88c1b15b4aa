package evlenia;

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

  public abstract DateFormatter format(
      DateStyle style, DateStyle style2, TimeZoneSpec timeZone, Locale locale);
}
