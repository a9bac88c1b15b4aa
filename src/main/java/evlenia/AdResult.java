/*
 * A mutable holder for one result group, with public fields and final getters and setters; because
 * the fields are public, code can also read and write them directly, bypassing the accessors.
 */
package evlenia;

import java.util.ArrayList;

/** One result group of a scan category: its items (results), total and checked size, display type and labels. */
public class AdResult {
    public int id;
    public int type;
    public String subtitle;
    public int displayType;
    public String title;
    public String name;
    /**
     * label and key start as empty strings, while the other String fields start null.
     */
    public String label = "";
    public String key = "";
    public String value;
    public String link;
    public int kind;
    public String description;
    public String path;
    public String category;
    public int count;
    public int seenCount;
    public int status;
    public String icon;
    /**
     * Starts as an empty list, so getResults never returns null unless setResults is given null.
     */
    public ArrayList<TreeNode> results = new ArrayList<>();
    /**
     * Sizes are longs, so values beyond int range fit.
     */
    public long totalSize;
    public long checkedSize;
    public long modified;
    public String checksum;
    public int depth;
    public boolean hidden;
    public String mimeType;
    public int priority;
    public String extra;

    /**
     * The accessors are final, so subclasses cannot override them.
     */
    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getDisplayType() {
        return displayType;
    }

    public final void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * icon has no setter; it changes only through the public field.
     */
    public final String getIcon() {
        return icon;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final int getKind() {
        return kind;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Nothing here ties count to the size of results; the two are set separately.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final int getSeenCount() {
        return seenCount;
    }

    /**
     * seenCount is not kept within count by this class.
     */
    public final void setSeenCount(int seenCount) {
        this.seenCount = seenCount;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held list itself, so adding to it changes this object's results.
     */
    public final ArrayList<TreeNode> getResults() {
        return results;
    }

    /**
     * Stores the reference without copying, so the caller's list is then shared with this object.
     */
    public final void setResults(ArrayList<TreeNode> results) {
        this.results = results;
    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final long getCheckedSize() {
        return checkedSize;
    }

    /**
     * checkedSize is not bounded by totalSize here; any long is accepted.
     */
    public final void setCheckedSize(long checkedSize) {
        this.checkedSize = checkedSize;
    }

    public final long getModified() {
        return modified;
    }

    /**
     * Stores any long; no range or ordering is checked.
     */
    public final void setModified(long modified) {
        this.modified = modified;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public final int getDepth() {
        return depth;
    }

    /**
     * depth accepts any int, negative values included.
     */
    public final void setDepth(int depth) {
        this.depth = depth;
    }

    public final boolean isHidden() {
        return hidden;
    }

    /**
     * hidden is false until this setter or the field sets it.
     */
    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final String getMimeType() {
        return mimeType;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final int getPriority() {
        return priority;
    }

    /**
     * priority accepts any int; nothing checks a range.
     */
    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final String getExtra() {
        return extra;
    }

    /**
     * Like the other String setters, this accepts null and stores it as given.
     */
    public final void setExtra(String extra) {
        this.extra = extra;
    }


}
