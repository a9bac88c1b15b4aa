/*
 * Finishes the daily news activity when its back view is clicked. A click is ignored when it comes
 * within debounceMillis of the last accepted click on the same view, unless that view is
 * Checkable.
 */
package renvavik;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import evlenia.CommonExtKt;
import evlenia.KotlinMetadata2;

@KotlinMetadata2("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 DailyNewsActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsActivity\n*L\n1#1,286:1\n121#2:287\n*E\n")
public final class DailyNewsActivity$SingleClickListener implements View.OnClickListener {
    public final View view;

    public final long debounceMillis;

    public final DailyNewsActivity activity;

    public DailyNewsActivity$SingleClickListener(View view, long j, DailyNewsActivity dailyNewsActivity) {
        this.view = view;
        this.debounceMillis = j;
        this.activity = dailyNewsActivity;
    }

    @Override
    public final void onClick(View view) {
        long j;
        long currentTimeMillis = System.currentTimeMillis();
        j = CommonExtKt.getLastClickTime(this.view);
        // With an 800ms window, a click 500ms after the last accepted one is dropped and a click
        // 900ms after it passes. Checkable views always pass.
        if (currentTimeMillis - j > this.debounceMillis || (this.view instanceof Checkable)) {
            // Only accepted clicks store a new time, so dropped clicks do not extend the window.
            CommonExtKt.setLastClickTime(this.view, currentTimeMillis);
            AppCompatImageView imageView = (AppCompatImageView) this.view;
            this.activity.finish();
        }
    }
}
