package evlenia;

import java.util.List;

/** One group of a section of the browser's group config (ConfigParser.parseSectionGroups) with its items. */
public class GroupItem {
    public String id;
    public String title;
    public String icon;
    public String hint;
    public String note;
    public List<SubItem> items;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setHint(String hint) { this.hint = hint; }
    public void setNote(String note) { this.note = note; }
    public void setItems(List<SubItem> items) { this.items = items; }
}
