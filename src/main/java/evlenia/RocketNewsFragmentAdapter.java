/*
 * Binds NewsItemBean entries to one of two row layouts chosen by the item's type. getItemViewType
 * reads the item's own type code, falling back to 0, and createItemViewHolder inflates a special
 * row for TYPE_SPECIAL and a normal row for any other code; bindItemViewHolder then dispatches on
 * the holder's view type and casts before binding. Normal rows fill thumbnail, title, date and
 * duration from the item, while special rows only call showAd on their thumbnail view.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.component.news.model.NewsItemBean;
import com.component.news.model.Thumbnail;
import com.peltalio.browser.R;

import java.util.List;

/**
 * 文章列表适配器
 */
public final class RocketNewsFragmentAdapter extends BaseListAdapter<NewsItemBean> {

    /**
     * Holds no state; it is built once with a null marker.
     */
    @NonNull
    public static final RocketNewsFragmentAdapter.Companion Companion = new RocketNewsFragmentAdapter.Companion(null);
    /**
     * Matches items whose getItemType is 2; any other code, including the 0 fallback, gets a
     * normal row.
     */
    public static final int TYPE_SPECIAL = 2;

    @Override
    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both bindings are inflated with attachToParent false, so the root is not added to parent
        // here.
        return viewType == TYPE_SPECIAL ? new RocketNewsFragmentAdapter.ItemSpecialViewHolder(ItemSpecialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) : new RocketNewsFragmentAdapter.ItemNormalViewHolder(ItemNormalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull BaseViewHolder holder, int position) {
        NewsItemBean item = this.getItem(position);
        // A null item binds nothing, leaving the holder's views as they were.
        if (item == null) {
            return;
        }

        // Dispatch follows the holder's view type, not the item's, so a holder created for type 2
        // always takes the special branch.
        if (holder.getItemViewType() == TYPE_SPECIAL) {
            RocketNewsFragmentAdapter.ItemSpecialViewHolder specialHolder;
            // The instanceof check guards the cast: a holder of another class under this view type
            // is skipped instead of throwing ClassCastException.
            if (holder instanceof RocketNewsFragmentAdapter.ItemSpecialViewHolder) {
                specialHolder = (RocketNewsFragmentAdapter.ItemSpecialViewHolder)holder;
            } else {
                specialHolder = null;
            }

            if (specialHolder != null) {
                specialHolder.bind(item, position);
            }
        } else {
            RocketNewsFragmentAdapter.ItemNormalViewHolder normalHolder;
            if (holder instanceof RocketNewsFragmentAdapter.ItemNormalViewHolder) {
                // Same guard as the special branch, for normal rows.
                normalHolder = (RocketNewsFragmentAdapter.ItemNormalViewHolder)holder;
            } else {
                normalHolder = null;
            }

            if (normalHolder != null) {
                normalHolder.bind(item, position);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        NewsItemBean item = this.getItem(position);
        // getItemType returns a boxed Integer that may be null; a null item or a null type gives
        // view type 0, which selects a normal row.
        Integer itemType = item != null ? item.getItemType() : null;
        return itemType != null ? itemType : 0;
    }

    @SourceDebugExtension("SMAP\nRocketNewsFragmentAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RocketNewsFragmentAdapter.kt\ncom/peltalio/browser/adapter/RocketNewsFragmentAdapter$ItemNormalViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,79:1\n262#2,2:80\n262#2,2:82\n*S KotlinDebug\n*F\n+ 1 RocketNewsFragmentAdapter.kt\ncom/peltalio/browser/adapter/RocketNewsFragmentAdapter$ItemNormalViewHolder\n*L\n55#1:80,2\n66#1:82,2\n*E\n")
    public final class ItemNormalViewHolder extends BaseViewHolder {
        @NonNull
        public final ItemNormalBinding binding;

        public ItemNormalViewHolder(@NonNull ItemNormalBinding binding) {
            // The binding's root view goes up to BaseViewHolder, and the binding is kept so bind
            // can reach its child views.
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NonNull NewsItemBean item, int position) {
            // Any failure while binding is caught and dropped.
            try {
                Result.Companion companion = Result.Companion;
                View container = binding.container;
                // The first row (position 0) hides container; every later row shows it.
                int visibility = position != 0 ? View.VISIBLE : View.GONE;
                container.setVisibility(visibility);

                List<Thumbnail> thumbnail = item.getThumbnail();

                // Starts empty so the image loader gets a non-null URL when there is no thumbnail
                // list, no first element, or a null URL.
                String imgUrl = "";

                if (thumbnail != null) {
                    // Only the first thumbnail's URL is used.
                    Thumbnail first = ListUtils.firstOrNull(thumbnail);
                    String url = first != null ? first.getUrl() : null;
                    if (url != null) {
                        imgUrl = url;
                    }
                }

                ImageLoader2.InSandBox(binding.thumbnail.getContext(), imgUrl, binding.thumbnail, R.drawable.a7q);
                TextView titleView = binding.titleView;
                String name = item.getName();
                // Null name, date and duration are shown as empty text.
                titleView.setText(name == null ? "" : name);

                TextView dateView = binding.dateView;
                String created = item.getCreated();
                dateView.setText(created == null ? "" : created);

                TextView durationView = binding.durationView;
                String durationText = item.getDurationText();
                durationView.setText(durationText != null ? durationText : "");

                // Duration is shown only for daily-news items, although its text is set for every
                // item.
                binding.durationView.setVisibility(!item.isTypeDailyNews() ? View.GONE : View.VISIBLE);
                Result.constructor_impl(UnitValue.INSTANCE);
            } catch (Throwable e) {
                // A throw partway through leaves the fields set before it in place and the later
                // ones unchanged.
                Result.Companion companion = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(e));
            }

        }

        @NonNull
        public final ItemNormalBinding getBinding() {
            return this.binding;
        }
    }

    public final class ItemSpecialViewHolder extends BaseViewHolder {
        @NonNull
        public final ItemSpecialBinding binding;

        public ItemSpecialViewHolder(@NonNull ItemSpecialBinding binding) {
            super(binding.getRoot());
            // The binding's root view goes up to BaseViewHolder, and the binding is kept for bind.
            this.binding = binding;
        }

        public final void bind(@NonNull NewsItemBean item, int position) {
            this.binding.thumbnail.showAd();
        }

        @NonNull
        public final ItemSpecialBinding getBinding() {
            return this.binding;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
