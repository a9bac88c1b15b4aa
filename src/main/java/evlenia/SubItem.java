/*
 * A mutable holder for one group item: six public fields, each with a setter that stores its
 * argument as given, without checks.
 */
package evlenia;

/** One item of a group of the browser's group config (ConfigParser.parseSectionGroups). */
public class SubItem {
    /**
     * Until set, index and level stay 0 and the four strings stay null.
     */
    public int index;
    public int level;
    public String hint;
    public String title;
    public String url;
    public String label;

    public void setIndex(int index) { this.index = index; }
    public void setLevel(int level) { this.level = level; }
    public void setHint(String hint) { this.hint = hint; }
    public void setTitle(String title) { this.title = title; }
    public void setUrl(String url) { this.url = url; }
    public void setLabel(String label) { this.label = label; }
}
