package evlenia;

import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;

/**
 * {@link Escaper} instance for strings to be included in HTML attribute values and elements' text
 * content.
 */
@rorobuso
@GwtCompatible
public final class HtmlEscapers {

  /**
   * Returns the shared {@link Escaper}. It replaces {@code "}, {@code '}, {@code &}, {@code <} and
   * {@code >} with HTML entities.
   */
  public static Escaper getHtmlEscaper() {
    return HTML_ESCAPER;
  }

  public static final Escaper HTML_ESCAPER =
      Escapers.builder()
          .addEscape('"', "&quot;")
          .addEscape('\'', "&#39;")
          .addEscape('&', "&amp;")
          .addEscape('<', "&lt;")
          .addEscape('>', "&gt;")
          .build();
}
