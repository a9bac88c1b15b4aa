/*
 * Supplies the item layout and the lookups for its title, subtitle, icon and action views to
 * ItemViewProvider. createView inflates R.layout.item_view under the parent, and each getter
 * fetches the matching child from a holder built on that layout.
 */
package evlenia;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peltalio.browser.R;

public final class ItemViewFinder extends ItemViewProvider {
   @Override
   @NotNull
   public View getSubtitleView(@NotNull BaseViewHolder holder) {
      // Throws at once on a null holder, naming the parameter, rather than failing later inside
      // getView.
      IntrinsicsKt.checkNotNullSafe(holder, "holder");
      return holder.getView(R.id.item_subtitle);
   }

   @Override
   @NotNull
   public View getIconView(@NotNull BaseViewHolder holder) {
      IntrinsicsKt.checkNotNullSafe(holder, "holder");
      return holder.getView(R.id.item_icon);
   }

   @Override
   @NotNull
   public View getTitleView(@NotNull BaseViewHolder holder) {
      IntrinsicsKt.checkNotNullSafe(holder, "holder");
      return holder.getView(R.id.item_title);
   }

   @Override
   @NotNull
   public View getActionView(@NotNull BaseViewHolder holder) {
      IntrinsicsKt.checkNotNullSafe(holder, "holder");
      return holder.getView(R.id.item_action);
   }

   @Override
   @NotNull
   public View createView(@NotNull ViewGroup parent) {
      IntrinsicsKt.checkNotNullSafe(parent, "parent");
      return ViewCreator.createView(parent, R.layout.item_view);
   }
}
