/*
 * Immutable holder that pairs a label and a description with a URL, all set once in the
 * constructor.
 */
package evlenia;

import java.net.URL;

public final class LinkEntry {
   public final String label;
   public final URL url;
   public final String description;

   public LinkEntry(String label, URL url, String description) {
      this.label = label;
      this.url = url;
      this.description = description;
   }
}
