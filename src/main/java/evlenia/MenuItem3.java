/*
 * An immutable value that holds an int tab id, a non-null title and a nullable Boolean pinned
 * flag. equals and hashCode both cover all three fields, so two items with the same values act as
 * one key in hashed collections. copy builds a new instance, and copyWithDefaults first fills the
 * fields picked by mask bits from an existing item before calling copy.
 */
package evlenia;

public final class MenuItem3 {
   @NeverNull
   public final String title;

   @MaybeNull
   public final Boolean pinned;

   public MenuItem3(int tabId, @NeverNull String title, @MaybeNull Boolean pinned) {
      this.tabId = tabId;
      this.title = title;
      this.pinned = pinned;
   }

   // Falls back to false for pinned when bit 4 of the mask is set.
   public MenuItem3(int tabId, String title, Boolean pinned, int mask, ConstructorMarker marker) {
      // Example: mask 4 with pinned null gives FALSE, while mask 0 keeps the argument, null
      // included; the marker is ignored.
      this(tabId, title, (mask & 4) != 0 ? Boolean.valueOf(false) : pinned);
   }

   @NeverNull
   public final String getTitle() {
      return this.title;
   }

   @MaybeNull
   public final Boolean getPinned() {
      return this.pinned;
   }

   @MaybeNull
   public final Boolean getPinnedValue() {
      return this.getPinned();
   }

   public final int getTabIdValue() {
      return this.tabId;
   }

   public final int getTabId() {
      return this.tabId;
   }

   public final int tabId;

   // Each set mask bit takes the value from menuItem instead of the argument.
   public static MenuItem3 copyWithDefaults(MenuItem3 menuItem, int tabId, String title, Boolean pinned, int mask, Object marker) {
      // Bits 1, 2 and 4 map to tabId, title and pinned; for example, mask 3 keeps the item's id
      // and title but uses the given pinned.
      if ((mask & 1) != 0) {
         tabId = menuItem.tabId;
      }

      if ((mask & 2) != 0) {
         title = menuItem.title;
      }

      if ((mask & 4) != 0) {
         pinned = menuItem.pinned;
      }

      return menuItem.copy(tabId, title, pinned);
   }

   @Override
   @NeverNull
   public String toString() {
      return cc.decode(new byte[]{}, new byte[]{}) + this.tabId + cc.decode(new byte[]{}, new byte[]{}) + this.title + cc.decode(new byte[]{}, new byte[]{}) + this.pinned + ")";
   }

   @Override
   public int hashCode() {
      // The result is (tabId*31 + title hash)*31 + pinned hash, and int overflow simply wraps.
      int result = Integer.hashCode(this.tabId);
      result = result * 31 + this.title.hashCode();
      byte nullHash = 0;
      Boolean pinnedValue = this.pinned;
      // A null pinned adds 0, which differs from Boolean hashes 1231 for true and 1237 for false.
      int pinnedHash = pinnedValue == null ? nullHash : pinnedValue.hashCode();
      return result * 31 + pinnedHash;
   }

   @Override
   public boolean equals(@MaybeNull Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MenuItem3)) {
         return false;
      } else {
         MenuItem3 item = (MenuItem3) other;
         if (this.tabId != item.tabId) {
            return false;
         } else if (!Checks.areEqual(this.title, item.title)) {
            return false;
         } else {
            return Checks.areEqual(this.pinned, item.pinned);
         }
      }
   }

   @NeverNull
   public final String getTitleValue() {
      return this.getTitle();
   }

   @NeverNull
   public final MenuItem3 copy(int tabId, @NeverNull String title, @MaybeNull Boolean pinned) {
      return new MenuItem3(tabId, title, pinned);
   }
}
