/*
 * A list adapter that registers two item providers and a resource in its constructor and picks a
 * view type for each item.
 */
package evlenia;

import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class ItemAdapter extends usrorbu<ListItem> {
    @Override
    public int treube(@NotNull List<? extends ListItem> list, int position) {
        ListItem item = list.get(position);
        if(item instanceof HeaderItem) return 0;
        if(item instanceof CleanNodeItem) return 1;
        return -1;
    }

    public ItemAdapter() {
        super(null, 1, null);
        bowrur(new TurboCleanNodeFirstProvider());
        bowrur(new ScannedItemAdapter());
        owbbueb(AppResources.str.itemAdapterRes);
    }
}
