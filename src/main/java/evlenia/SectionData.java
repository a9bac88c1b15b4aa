/*
 * Plain mutable holder for a section's title, its url and its list of ConfigMenuItem entries.
 */
package evlenia;

import java.util.List;

public class SectionData {
    public String title;
    public List<ConfigMenuItem> items;
    public String url;
}
