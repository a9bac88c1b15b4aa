/*
 * Mutable holder for ad test configuration: a list of ids, an ordered id-to-id map, an enabled
 * flag and a test-mode flag. Concrete subclasses inherit plain getters and setters that read and
 * replace these fields.
 */
package evlenia;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class AdTestSettings {
  @NotNullable
  public ArrayList<Integer> ids = new ArrayList<>();

  /**
   * A TreeMap keeps entries ordered by key, so iterating getIdMap yields keys in ascending order.
   */
  @NotNullable
  public TreeMap<Integer, Integer> idMap = new TreeMap<>();

  /**
   * Enabled defaults to true and testMode to false until a setter changes them.
   */
  public boolean enabled = true;

  public boolean testMode;

  /**
   * Stores the caller's map itself, so later edits the caller makes show through getIdMap; setIds
   * behaves the same way.
   */
  public final void setIdMap(
      @NotNullable TreeMap<Integer, Integer> treeMap) {
    this.idMap = treeMap;
  }

  public final void setTestMode(boolean z) {
    this.testMode = z;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final void setIds(
      @NotNullable ArrayList<Integer> arrayList) {
    this.ids = arrayList;
  }

  public final void setEnabled(boolean z) {
    this.enabled = z;
  }

  @NotNullable
  public final TreeMap<Integer, Integer> getIdMap() {
    return this.idMap;
  }

  @NotNullable
  public final ArrayList<Integer> getIds() {
    return this.ids;
  }

  public final boolean isTestMode() {
    return this.testMode;
  }
}
