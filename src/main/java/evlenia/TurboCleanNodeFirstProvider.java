/*
 * Binds the top-level header rows of a node list. A full bind sets the title, fills the size view
 * and the arrow through bindContent, and picks a background from the row's position. When the
 * payloads contain one particular decoded string, the partial bind refreshes only the size view
 * and the arrow. Title and background stay as they were. A click on a child view passes the row
 * position to NodeListAdapter.toggle.
 */
package evlenia;

import com.peltalio.browser.R;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.manage.file.widget.turbo_clean.TurboCleanScannedItemSizeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugExtension("SMAP\nTurboCleanNodeFirstProvider.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TurboCleanNodeFirstProvider.kt\ncom/manage/file/ui/turbo_clean/adapter/TurboCleanNodeFirstProvider\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,86:1\n1855#2,2:87\n*S KotlinDebug\n*F\n+ 1 TurboCleanNodeFirstProvider.kt\ncom/manage/file/ui/turbo_clean/adapter/TurboCleanNodeFirstProvider\n*L\n77#1:87,2\n*E\n")
public final class TurboCleanNodeFirstProvider extends SpecificAdProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_turbo_clean_node_first;
    }

    @Override
    public void convert(@NonNullable BaseViewHolder baseViewHolder,
                        @NonNullable NodeItem item
    ) {
        // Every item bound here must be a HeaderItem, otherwise this cast throws.
        HeaderItem node = (HeaderItem) item;
        baseViewHolder.setText(R.id.tv_title, node.getTitle());

        bindContent(baseViewHolder, item);

        // Without an adapter the background is left as it is, because the last position cannot be
        // known.
        ItemListAdapter adapter = getAdapter();
        if (adapter != null) {
            // For example, with five rows, position 0 gets the first background, 4 the last one
            // and 1 to 3 the middle one; a single row matches position 0 first and gets the first
            // background.
            int pos = baseViewHolder.getBindingAdapterPosition();
            if (pos == 0) {
                baseViewHolder.setBackgroundResource(R.id.item_root, R.drawable.bg_item_first);
            } else if (pos == adapter.getItemCount() - 1) {
                baseViewHolder.setBackgroundResource(R.id.item_root, R.drawable.bg_item_last);
            } else {
                baseViewHolder.setBackgroundResource(R.id.item_root, R.drawable.bg_item_middle);
            }
        }
    }

    /**
     * Returns true as soon as one child is selected; null children are treated as an empty list
     * and give false.
     */
    public final boolean hasSelectedChild(
            HeaderItem header
    ) {
        boolean bChild = false;
        List<ChildNodeItem> child = header.getItem().getChildren();
        if (child == null) {
            child = new ArrayList();
        }
        if (!child.isEmpty()) {
            Iterator childItem = child.iterator();

            while (childItem.hasNext()) {
                ChildNodeItem aChild = (ChildNodeItem) childItem.next();
                if (aChild.isSelected()) {
                    bChild = true;
                    break;
                }
            }
        }

        return bChild;
    }

    @Override
    public void convert(@NonNullable BaseViewHolder holder,
                        @NonNullable NodeItem data, @NonNullable List<?> payloads
    ) {
        // Any other payload, and an empty payload list, falls through to the full convert.
        if (payloads.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            HeaderItem node = (HeaderItem) data;
            bindContent(holder, data);
        } else {
            convert(holder, data);
        }
    }

    public final void bindContent(
            BaseViewHolder helper,
            NodeItem data
    ) {
        HeaderItem node = (HeaderItem) data;

        TurboCleanScannedItemSizeView vBroken = helper.getView(R.id.size_view);
        // The size view shows the size and count of the header's underlying item.
        vBroken.updateSize(true, node.getItem().getSize(), node.getItem().getCount());
        // The icon state follows the header's own selection, whatever its children's state.
        vBroken.setIconSelected(node.isSelected());

        boolean hasSelectedChild = hasSelectedChild(node);
        // When the header is not selected but at least one child is, the empty icon is shown in
        // place of the unselected icon.
        if (!node.isSelected() && hasSelectedChild) {
            vBroken.showEmptyIcon();
        }

        ImageView imgArrow = helper.getView(R.id.iv_arrow);
        // The arrow follows the expanded state, so it is redrawn on both full and partial binds.
        if (node.isExpanded()) {
            imgArrow.setImageResource(R.drawable.ic_arrow_expanded);
        } else {
            imgArrow.setImageResource(R.drawable.ic_arrow_collapsed);
        }
    }

    @Override
    public void onChildClick(
            @NonNullable BaseViewHolder baseViewHolder,
            @NonNullable View view, @NonNullable NodeItem data,
            int position) {
        NodeListAdapter adapter = getAdapter();
        // Clicks that arrive while no adapter is attached are ignored.
        if (adapter != null) {
            NodeListAdapter.toggle(adapter, position, false, false, null, 14, null);
        }
    }
}
