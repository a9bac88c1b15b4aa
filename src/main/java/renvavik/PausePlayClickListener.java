/*
 * Click listener for the toolbar's advance button: a click is dropped when it arrives within
 * throttleMillis of the last accepted one; otherwise it is passed to
 * NewsDetailActivity.pausePlaybackStatic, which moves the page forward when possible.
 */
package renvavik;

import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import evlenia.CommonExtKt;
import evlenia.KotlinMetadata2;
import evlenia.WebPagerFragment;

@KotlinMetadata2("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 DailyNewsDetailActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsDetailActivity\n*L\n1#1,286:1\n107#2,2:287\n*E\n")
public final class PausePlayClickListener
implements View.OnClickListener {
    public final View $this_singleClick;
    public final long throttleMillis;
    public final NewsDetailActivity this$0;
    public final WebPagerFragment $webPager;

    public PausePlayClickListener(View $this_singleClick, long throttleMillis, NewsDetailActivity $receiver, WebPagerFragment $webPager) {
        this.$this_singleClick = $this_singleClick;
        this.throttleMillis = throttleMillis;
        this.this$0 = $receiver;
        this.$webPager = $webPager;
    }

    // Ignores repeated clicks within throttleMillis unless the view is checkable.
    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        // With throttleMillis 800 and a last accepted click at 1000 ms, a click at 1700 is dropped
        // (700 is not above 800), while one at 1900 runs.
        if (now - CommonExtKt.getLastClickTime(this.$this_singleClick) > this.throttleMillis || this.$this_singleClick instanceof Checkable) {
            // Stored only for accepted clicks, so the window counts from the last action and not
            // from the last tap.
            CommonExtKt.setLastClickTime(this.$this_singleClick, now);
            FrameLayout frameLayout = (FrameLayout)((Object)this.$this_singleClick);
            NewsDetailActivity.pausePlaybackStatic(this.this$0, this.$webPager);
        }
    }
}
