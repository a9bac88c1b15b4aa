/*
 * Singleton registry holding two plugin lists, all items and root items, and tying the
 * VolumeController lifecycle to the root list. The controller is started when the first root item
 * is added and stopped when removing an item empties the root list. The lists are plain ArrayLists
 * with no locking, so callers must use one thread.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ListenerRegistry {
    public static ListenerRegistry instance = new ListenerRegistry();
    /**
     * Adding to one list does not add to the other. Removal clears a plugin from both lists.
     */
    public final ArrayList<Plugin> allItems = new ArrayList<>();
    public final ArrayList<Plugin> rootItems = new ArrayList<>();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public Collection<Plugin> getAllItems() {
        // Read-only view backed by the live list, so later changes show through it.
        return Collections.unmodifiableCollection(this.allItems);
    }

    public void addRootItem(Plugin plugin) {
        // The emptiness check is taken before the add, so start runs only on the move from zero
        // root items to one.
        boolean hadRootItems = hasRootItems();
        this.rootItems.add(plugin);
        if (!hadRootItems) {
            VolumeController.getInstance().start();
        }
    }

    public boolean hasRootItems() {
        return this.rootItems.size() > 0;
    }

    public Collection<Plugin> getRootItems() {
        return Collections.unmodifiableCollection(this.rootItems);
    }

    public void addItem(Plugin plugin) {
        this.allItems.add(plugin);
    }

    /**
     * ArrayList.remove drops only the first equal entry. A plugin added twice as a root therefore
     * keeps the list non-empty after one removal, and the controller keeps running.
     */
    public void removeItem(Plugin plugin) {
        boolean hadRootItems = hasRootItems();
        this.allItems.remove(plugin);
        this.rootItems.remove(plugin);
        // The controller is stopped only when this call empties a list that had root items.
        // Removing a plugin that was never a root does not stop it.
        if (hadRootItems && !hasRootItems()) {
            VolumeController.getInstance().stop();
        }
    }
}
