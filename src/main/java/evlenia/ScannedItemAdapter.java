/*
 * Binds scan-result tree nodes to list rows. Each row gets a title, a size view with a checked
 * state, a start margin scaled by tree level, an icon and an optional subtitle. Updates that carry
 * a particular payload rebind only the size view. Clicking a node that has children toggles its
 * expansion in the parent NodeTreeAdapter.
 */
package evlenia;

import com.peltalio.browser.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.manage.file.widget.turbo_clean.TurboCleanScannedItemSizeView;

import java.util.Collection;
import java.util.List;

public final class ScannedItemAdapter extends SpecificAdProvider {

  /**
   * Pixel width of one indent level. It comes from MarginProvider the first time getIndentWidth
   * reads it.
   */
  public final @NotNullable LazyValue indentWidth;

  public ScannedItemAdapter() {
    super();
    this.indentWidth = LazyFactory.lazy(MarginProvider.INSTANCE);
  }

  @Override
  public void convert(
      @NotNullable BaseViewHolder holder, @NotNullable TreeNode item) {
    KtRuntime.checkNotNullParameter(item,
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Every TreeNode given to this provider must be a CleanNodeItem; any other type fails this
    // cast.
    CleanNodeItem cleanNodeItem = (CleanNodeItem) item;
    // The node's own title is kept unless the file node has a display name. In that case a
    // non-empty display name is used first, then a non-empty path, each passed through
    // NameFormatter. If both are empty, the default title stays.
    String title = ((CleanNodeItem) item).getTitle();
    if (cleanNodeItem.getFileNode().hasDisplayName()) {
      if (!TextUtils.isEmpty(cleanNodeItem.getFileNode().getDisplayName())) {
        String displayName = cleanNodeItem.getFileNode().getDisplayName();
        title = NameFormatter.format(displayName != null ? displayName : "");
      } else if (!TextUtils.isEmpty(cleanNodeItem.getFileNode().getPath())) {
        String path = cleanNodeItem.getFileNode().getPath();
        title = NameFormatter.format(path != null ? path : "");
      }
    }
    holder.setText(R.id.tv_title, title);
    this.bindSize(holder, item);
    this.setIndent(holder.getView(R.id.indent_container), cleanNodeItem.getLevel());
    this.loadImage(holder, cleanNodeItem);
    this.bindTag(holder, cleanNodeItem);
  }

  public final void loadImage(BaseViewHolder holder, CleanNodeItem cleanNodeItem) {
    ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
    Collection items = cleanNodeItem.getFileNode().getItems();
    // A non-empty item collection marks a folder, so the folder icon is loaded.
    boolean hasItems = items != null && true == !items.isEmpty();
    if (hasItems) {
      Glide.with(this.getContext())
          .load(R.ConfigValues.ic_folder).into(imageView);
      return;
    }
    // With no items and no display name, nothing is loaded, so the ImageView keeps whatever image
    // it last showed.
    if (cleanNodeItem.getFileNode().getDisplayName() != null) {
      int iconRes = R.ConfigValues.ic_file;
      Glide.with(this.getContext())
          .load(iconRes).into(imageView);
    }
  }

  public final void setIndent(View view, int level) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    KtRuntime.checkNotNullParameter(params,
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The indent view must sit in a LinearLayout, because its params are cast to
    // LinearLayout.LayoutParams here.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
    // For example, at density 2 the indent width is 50 px, so level 3 gives a 150 px start margin
    // and level 0 gives none.
    layoutParams.setMarginStart(level * this.getIndentWidth());
    // The params are set back on the view so that the new margin takes effect in layout.
    view.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
  }

  @Override
  public void convert(@NotNullable BaseViewHolder holder, @NotNullable TreeNode item,
      @NotNullable List<? extends Object> payloads) {
    // When the payloads hold the decoded marker, only the size and checked state are refreshed.
    // Any other payload list, including an empty one, leads to a full rebind.
    if (!payloads.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      this.convert(holder, item);
      return;
    }
    this.bindSize(holder, item);
  }

  public final void bindSize(BaseViewHolder holder, TreeNode item) {
    KtRuntime.checkNotNullParameter(item,
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    CleanNodeItem cleanNodeItem = (CleanNodeItem) item;
    TurboCleanScannedItemSizeView itemSizeView =
        (TurboCleanScannedItemSizeView) holder.getView(R.id.size_view);
    itemSizeView.updateSize(false, cleanNodeItem.getFileNode().getSize(),
        cleanNodeItem.getFileNode().getTotalSize());
    // The selected state of the size view's icon follows the node's checked flag.
    itemSizeView.setIconSelected(cleanNodeItem.isChecked());
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_scanned_node;
  }

  @Override
  public int getItemViewType() {
    // Type 1 is the row type this provider handles inside the tree adapter.
    return 1;
  }

  @Override
  public void onClick(@NotNullable BaseViewHolder holder, @NotNullable View view,
                      @NotNullable TreeNode data, int position) {
    // only nodes with children can be expanded or collapsed
    Collection children = data.getChildren();
    if (children == null || children.isEmpty()) {
      return;
    }
    NodeTreeAdapter adapter = this.getAdapter();
    if (adapter != null) {
      // The mask 14 marks the three arguments after position as defaulted, so the false, false and
      // null passed here are not used. Nothing happens if the provider has no adapter attached.
      NodeTreeAdapter.toggleExpand$default(adapter, position, false,
          false, (Object) null, 14, (Object) null);
    }
  }

  public final void bindTag(BaseViewHolder holder, CleanNodeItem cleanNodeItem) {
    TextView labelView = (TextView) holder.getView(R.id.tv_subtitle);
    // Visibility is set in both branches because rows are reused and can carry an earlier state.
    // GONE also removes the space the subtitle would take.
    if (!CleanNodeItems.shouldShowSubtitle(cleanNodeItem)) {
      labelView.setVisibility(View.GONE);
      return;
    }
    labelView.setText((CharSequence) cleanNodeItem.getSubtitle());
    labelView.setVisibility(View.VISIBLE);
  }

  public final int getIndentWidth() {
    // The lazy value is read as a Number and turned into an int pixel width.
    return ((Number) this.indentWidth.getValue()).intValue();
  }
}
