/*
 * List adapter for MediaNotifyItemBean rows that picks one of two view holders from each item's
 * daily-news type. getItemViewType reads getItemDailyNewsType and returns 0 when there is no item.
 * createItemViewHolder inflates the news layout for type 1 and the video layout for any other
 * type, and bindItemViewHolder dispatches by holder class. Each holder's bind wraps its view
 * updates in a try block that builds a success or failure Result, so any Throwable thrown while
 * binding is caught there. buildDateHeader separately builds a header bean for the current day.
 */
package evlenia;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.MediaNotifyItemHeaderBean;

import java.util.Calendar;

public final class NotifyAdapter extends BaseListAdapter<MediaNotifyItemBean> {

    public final class VideoViewHolder extends BaseViewHolder {

        @NeverNull
        public final VideoItemBinding binding;

        public VideoViewHolder(@NeverNull VideoItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public final void bind(@NeverNull MediaNotifyItemBean itemBean, int i) {
            try {
                Result.ResultCompanion companion = Result.Companion;
                // Single-digit positions get a leading zero: position 3 shows "03", 9 shows "09",
                // and 12 shows "12", because only values above 9 skip the padding.
                this.binding.indexText.setText(i > 9 ? String.valueOf(i) : "0" + i);
                ImageLoader2.load(this.binding.coverImage.getContext(), itemBean.getCover(), this.binding.coverImage);
                this.binding.durationText.setText(itemBean.getDurationText());
                this.binding.nameText.setText(itemBean.getName());
                this.binding.descriptionText.setText(itemBean.getDescription());
                // Builds a success Result from the unit value; if any view update throws, the
                // catch path builds a failure Result from that Throwable instead.
                Result.constructor_impl(UnitValue.INSTANCE);
            } catch (Throwable throwable) {
                Result.ResultCompanion companion2 = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(throwable));
            }
        }

        @NeverNull
        public final VideoItemBinding getBinding() {
            return this.binding;
        }
    }

    public final class NewsViewHolder extends BaseViewHolder {

        @NeverNull
        public final NewsItemBinding binding;

        public NewsViewHolder(@NeverNull NewsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public final void bind(@NeverNull MediaNotifyItemBean itemBean, int i) {
            try {
                Result.ResultCompanion companion = Result.Companion;
                this.binding.tvNewsName.setText(itemBean.getName());
                this.binding.tvNewsTitle.setText(itemBean.getDescription());
                Result.constructor_impl(UnitValue.INSTANCE);
            } catch (Throwable throwable) {
                Result.ResultCompanion companion2 = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(throwable));
            }
        }

        @NeverNull
        public final NewsItemBinding getBinding() {
            return this.binding;
        }
    }

    @NeverNull
    public final MediaNotifyItemHeaderBean buildDateHeader() {
        // Both fields start empty, so the header is still built if either lookup below throws.
        String description = "";
        String date = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 5 is DAY_OF_MONTH and field 2 is the zero-based MONTH, hence the +1.
            // Day 7 with month index 2 gives "7/3", with no zero padding.
            date = calendar.get(5) + "/" + (calendar.get(2) + 1);
        } catch (Exception ignored) {
        }
        try {
            // Flag 2 is DateUtils.FORMAT_SHOW_WEEKDAY, so the formatted text for the current time
            // includes the localized weekday.
            description = DateUtils.formatDateTime(AppEnvironment.getContext(), System.currentTimeMillis(), 2);
        } catch (Exception ignored2) {
        }
        MediaNotifyItemHeaderBean mediaNotifyItemHeaderBean = new MediaNotifyItemHeaderBean();
        // The numeric day/month string becomes the name, and the weekday text becomes the
        // description.
        mediaNotifyItemHeaderBean.setName(date);
        mediaNotifyItemHeaderBean.setDescription(description);
        return mediaNotifyItemHeaderBean;
    }

    @Override
    @NeverNull
    public BaseViewHolder createItemViewHolder(@NeverNull ViewGroup viewGroup, int i) {
        // View type 1 gets the news layout, and every other value gets the video layout, including
        // the 0 returned for a missing item. Inflating with attachToRoot false uses the parent
        // only for layout parameters.
        return i == 1 ? new NewsViewHolder(NewsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new VideoViewHolder(VideoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemViewType(int i) {
        MediaNotifyItemBean itemBean = getItemAt(i);
        if (itemBean != null) {
            return itemBean.getItemDailyNewsType();
        }
        return 0;
    }

    @Override
    public void bindItemViewHolder(@NeverNull BaseViewHolder holder, int i) {
        MediaNotifyItemBean itemBean = getItemAt(i);
        // A position with no item leaves the holder as it was.
        if (itemBean == null) {
            return;
        }
        // Holders of any other class are left unbound.
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(itemBean, i);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(itemBean, i);
        }
    }
}
