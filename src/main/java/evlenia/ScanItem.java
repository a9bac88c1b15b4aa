package evlenia;

import java.util.ArrayList;

/** One found item of a scan result (a file, folder or app entry), with its child items. */
public class ScanItem {
    public int type;
    public int displayType;
    public String id;
    public String title;
    public String name;
    public String description;
    public String path;
    public String filePath;
    public String link;
    public int kind;
    public String category;
    public int count;
    public int seenCount;
    public int flags;
    public long totalSize;
    public long checkedSize;
    public long byteSize;
    public long itemSize;
    public long size;
    public boolean checked;
    public boolean allChecked;
    public boolean complete;
    public boolean leaf;
    public AdResult parent;
    public ArrayList<ScanItem> children;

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

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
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

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getSeenCount() {
        return seenCount;
    }

    public final void setSeenCount(int seenCount) {
        this.seenCount = seenCount;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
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

    public final void setCheckedSize(long checkedSize) {
        this.checkedSize = checkedSize;
    }

    public final long getByteSize() {
        return byteSize;
    }

    public final void setByteSize(long byteSize) {
        this.byteSize = byteSize;
    }

    public final long getItemSize() {
        return itemSize;
    }

    public final void setItemSize(long itemSize) {
        this.itemSize = itemSize;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isAllChecked() {
        return allChecked;
    }

    public final void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public final boolean isComplete() {
        return complete;
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final boolean isLeaf() {
        return leaf;
    }

    public final void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public final AdResult getParent() {
        return parent;
    }

    public final void setParent(AdResult parent) {
        this.parent = parent;
    }

    public final ArrayList<ScanItem> getChildren() {
        return children;
    }

    public final void setChildren(ArrayList<ScanItem> children) {
        this.children = children;
    }

    public static final Factory FACTORY = new Factory();

    /** Builds the list item of one found record: its title, path and size, checked when the record is selected. */
    public static final class Factory {
        @Nullable
        public final ScanItem create(@Nullable Download record) {
            if (record == null) {
                return null;
            }
            ScanItem item = new ScanItem();
            item.title = record.title;
            item.path = record.path;
            item.totalSize = record.size;
            item.checked = record.selected;
            item.checkedSize = record.selected ? record.size : 0L;
            return item;
        }
    }

}