/*
 * Wraps a DataManager file node as one item in a tree of urrwebr nodes, with its own level,
 * parent, child list and localized title and subtitle. The constructor works out the starting
 * checked state from the node's selected and total counts and passes it to setChecked, so the item
 * and the file node start out agreeing. setChecked writes through to the file node, while
 * setMarked reaches the file node's own children.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nTurboCleanNodeSub.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TurboCleanNodeSub.kt\ncom/manage/file/ui/turbo_clean/adapter/TurboCleanNodeSub\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,66:1\n1855#2,2:67\n*S KotlinDebug\n*F\n+ 1 TurboCleanNodeSub.kt\ncom/manage/file/ui/turbo_clean/adapter/TurboCleanNodeSub\n*L\n54#1:67,2\n*E\n")
public final class CleanNodeItem extends rroous {
   /**
    * Stays equal to the file node's flag only when changed through setChecked; assigning the field
    * directly leaves the file node alone.
    */
   public boolean checked;
   public boolean marked;
   @NotNull
   public DataManager fileNode;
   public int level;
   @NotNull
   public urrwebr parent;
   @NotNull
   public String title;
   @NotNull
   public String subtitle;
   /**
    * Starts empty and grows only through addChild or through the list returned by rrwsrrtt.
    */
   @NotNull
   public List<urrwebr> children;

   // Default-argument form: level becomes 1 when bit 2 of the mask is set.
   public CleanNodeItem(DataManager fileNode, int level, urrwebr parent, int mask, DefaultConstructorMarker marker) {
      this(fileNode, (mask & 2) != 0 ? 1 : level, parent);
   }

   public final void setChecked(boolean checked) {
      this.fileNode.setChecked(checked);
      this.checked = checked;
   }

   public final void setMarked(boolean marked) {
      this.marked = marked;
      // Walks the file node's children, not this item's children list; a null child collection
      // means nothing beyond this item is touched.
      Iterable iterable = this.fileNode.getChildren();
      if (iterable != null) {
         for (DataManager child : (Iterable<DataManager>) iterable) {
            child.setMarked(true);
         }
      }
   }

   public CleanNodeItem(@NotNull DataManager fileNode, int level, @NotNull urrwebr parent) {
      this.fileNode = fileNode;
      this.level = level;
      this.parent = parent;
      this.title = "";
      this.subtitle = "";
      this.children = new ArrayList<>();
      boolean selected = false;
      rb(false);
      ResourceStrings.Companion companion = ResourceStrings.Companion;
      this.title = companion.localize(this.fileNode.getName());
      String description = this.fileNode.getDescription();
      // A null description becomes an empty string before localizing, so subtitle is never null
      // after construction.
      this.subtitle = companion.localize(description != null ? description : "");
      // Nothing selected: take the node's own flag; everything selected: checked.
      if (this.fileNode.getSelectedCount() == 0L) {
         selected = this.fileNode.isChecked();
      } else if (this.fileNode.getSelectedCount() == this.fileNode.getTotalCount()) {
         selected = true;
      }
      // A partial selection such as 3 of 5 leaves selected false, while 0 of 0 takes the first
      // branch and uses the node's own flag; going through setChecked keeps the file node in step.
      setChecked(selected);
   }

   public final void setSubtitle(@NotNull String subtitle) {
      this.subtitle = subtitle;
   }

   public final void setLevel(int level) {
      // Only this item's level changes; children already added keep theirs.
      this.level = level;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   @NotNull
   public final DataManager getFileNode() {
      return this.fileNode;
   }

   @NotNull
   public final String getSubtitle() {
      return this.subtitle;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setParent(@NotNull urrwebr parent) {
      this.parent = parent;
   }

   @NotNull
   public final urrwebr getParent() {
      return this.parent;
   }

   public final void setTitle(@NotNull String title) {
      this.title = title;
   }

   @Override
   @Nullable
   public List<urrwebr> rrwsrrtt() {
      // Returns the live list, not a copy, so changes made by the caller show up in this item.
      return this.children;
   }

   public final boolean isMarked() {
      return this.marked;
   }

   public final boolean isChecked() {
      return this.checked;
   }

   public final void addChild(@NotNull urrwebr child) {
      // Appends without any duplicate check and without setting the child's parent or level.
      this.children.add(child);
   }

   public final void setFileNode(@NotNull DataManager fileNode) {
      this.fileNode = fileNode;
   }
}
