/*
 * Mutable holder for an item's flags and sizes, read and written through plain accessors. Nothing
 * here checks the values or keeps fields consistent with each other. For example, hidden and
 * visible can both be true at once.
 */
package evlenia;

public class ItemState {

    /**
     * Every field is public and starts at false or 0, so callers can read or write it directly
     * without the accessors.
     */
    public boolean active;
    public int level;
    public boolean hidden;
    public boolean enabled;
    public boolean visible;
    public boolean locked;

    public int offset;

    public int size;
    public int count;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isActive() {
        return this.active;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Sets active, whatever the parameter is called.
     */
    public void setActive(boolean isActivated) {
        this.active = isActivated;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return this.count;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Declared here at the end, but setIndex and getIndex above use it, and it starts at 0.
     */
    public int index;
}
