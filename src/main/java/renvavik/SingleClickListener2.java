/*
 * Click listener that debounces one view and opens the activity's clean dialog. A click is
 * accepted only when more than interval milliseconds have passed since the last accepted click on
 * that view, and the time of each accepted click is stored against the view through CommonExtKt.
 * Checkable views bypass the interval check, so every click on them is accepted.
 */
package renvavik;

import android.view.View;
import android.widget.Checkable;

import evlenia.CommonExtKt;
import evlenia.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 TurboCleanActivity.kt\ncom/manage/file/ui/turbo_clean/TurboCleanActivity\n*L\n1#1,286:1\n142#2,2:287\n*E\n")
public final class SingleClickListener2 implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final TurboCleanActivity activity;

    @Override
    public final void onClick(View clicked) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with interval 800 and the last accepted click at 5,000 ms, a click at 5,700 is
        // ignored and one at 5,900 opens the dialog.
        if (currentTimeMillis - CommonExtKt.getLastClickTime(view) > interval || view instanceof Checkable) {
            // The time is stored before the dialog opens, so a second tap arriving while it opens
            // falls inside the interval.
            CommonExtKt.setLastClickTime(view, currentTimeMillis);
            TurboCleanActivity.access$showCleanDialog(activity);
        }
    }

    public SingleClickListener2(View view, long interval, TurboCleanActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }
}
