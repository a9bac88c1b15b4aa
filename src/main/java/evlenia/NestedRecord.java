package evlenia;

import java.util.List;

/** A link of the link config that holds further links (priority 1 in ConfigParser.parseEntries). */
public class NestedRecord extends ConfigItem {
    public List<ConfigItem> children;
}
