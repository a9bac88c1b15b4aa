/*
 * Shows the activity's title view once the news list has been scrolled more than 100dp down, and
 * hides it otherwise. onScrolled adds each vertical delta to a running total and applies this rule
 * at once, and onScrollStateChanged applies it again when scrolling stops. The binding is read
 * from the activity on every callback. Any throwable raised while doing so is caught and wrapped,
 * so it never leaves the scroll callback.
 */
package renvavik;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlenia.DailyNewsBinding;
import evlenia.IntrinsicsKt;
import evlenia.StringDecoder;
import evlenia.DisplayUtils;
import evlenia.NotNull;
import kotlin.Unit;
import evlenia.ErrorUtils;
import evlenia.KotlinMetadata2;
import evlenia.AppInfo;
import evlenia.AppEnvironment;
import evlenia.Result;

@KotlinMetadata2("SMAP\nDailyNewsActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DailyNewsActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsActivity$initView$2$2\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,185:1\n262#2,2:186\n262#2,2:188\n*S KotlinDebug\n*F\n+ 1 DailyNewsActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsActivity$initView$2$2\n*L\n92#1:186,2\n101#1:188,2\n*E\n")
public final class DailyNewsActivity$ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The pixel size of 100dp, computed once; the total must exceed it, not just reach it, for the
     * title to show.
     */
    public final int threshold;

    /**
     * The sum of every dy received. Nothing in this class resets it.
     */
    public int scrolledDistance;

    public final DailyNewsActivity activity;

    public DailyNewsActivity$ScrollListener(RecyclerView recyclerView, DailyNewsActivity activity) {
        super();
        this.activity = activity;
        Context context = recyclerView.getContext();
        // Uses the application-wide context if the list view has no context.
        this.threshold = (int) DisplayUtils.dpToPx(context == null ? AppEnvironment.getContext() : context, 100f);
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only when the list comes to
        // rest.
        if (i == 0) {
            DailyNewsActivity dailyNewsActivity = this.activity;
            try {
                Result.ResultCompanion resultCompanion = Result.Companion;
                DailyNewsBinding binding = DailyNewsActivity.getBinding(dailyNewsActivity);
                int i2 = 1;
                if (binding == null) {
                    IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding = null;
                }
                TextView textView = binding.titleView;
                if (this.scrolledDistance <= this.threshold) {
                    i2 = 0;
                }
                // With a threshold of 300px, a total of 450 keeps i2 at 1 and sets VISIBLE (0). A
                // total of exactly 300 clears i2 and sets GONE (8).
                int i4 = i2 != 0 ? 0 : 8;
                textView.setVisibility(i4);
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.ResultCompanion resultCompanion2 = Result.Companion;
                Result.constructor_impl(ErrorUtils.failure(th));
            }
        }
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // dy is positive when scrolling down and negative when scrolling up, so scrolling back
        // toward the top lowers the total again.
        this.scrolledDistance += i2;
        DailyNewsActivity dailyNewsActivity = this.activity;
        try {
            Result.ResultCompanion resultCompanion = Result.Companion;
            DailyNewsBinding binding = DailyNewsActivity.getBinding(dailyNewsActivity);
            int i3 = 1;
            int i4 = 0;
            if (binding == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                binding = null;
            }
            TextView textView = binding.titleView;
            if (this.scrolledDistance <= this.threshold) {
                i3 = 0;
            }
            if (i3 == 0) {
                i4 = 8;
            }
            textView.setVisibility(i4);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.ResultCompanion resultCompanion2 = Result.Companion;
            Result.constructor_impl(ErrorUtils.failure(th));
        }
    }
}
