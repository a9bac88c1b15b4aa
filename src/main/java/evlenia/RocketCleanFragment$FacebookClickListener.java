/*
 * Handles taps on one social-app entry of RocketCleanFragment. A tap that passes the per-view
 * throttle is forwarded to the fragment's handleAction with SocialApp.Facebook.INSTANCE.
 * handleAction then decides between a toast and opening the cleaner.
 */
package evlenia;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 RocketCleanFragment.kt\ncom/peltalio/browser/ui/fragment/RocketCleanFragment\n*L\n1#1,286:1\n77#2,2:287\n*E\n"})
public final class RocketCleanFragment$FacebookClickListener implements View.OnClickListener {
    public final View clickView;
    // Minimum gap in milliseconds; initViews passes 800.
    public final long delayMillis;
    public final RocketCleanFragment fragment;

    public RocketCleanFragment$FacebookClickListener(View view, long delayMillis, RocketCleanFragment fragment) {
        this.clickView = view;
        this.delayMillis = delayMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With delayMillis 800 and a last accepted click at 1000, a tap at 1600 gives 600 and is
        // dropped, one at 1801 runs.
        long now = System.currentTimeMillis();
        // Ignores repeated clicks within the delay; checkable views are never throttled.
        if (now - CommonExtKt.getLastClickTime(this.clickView) > this.delayMillis || this.clickView instanceof Checkable) {
            // Updated only when a click is accepted, so the throttle window is measured from the
            // last tap that ran.
            CommonExtKt.setLastClickTime(this.clickView, now);
            AppCompatTextView textView = (AppCompatTextView) this.clickView;
            // Reaches handleAction through the static accessor; install checking and event logging
            // happen there, not here.
            RocketCleanFragment.access$handleAction(this.fragment, SocialApp.Facebook.INSTANCE);
        }
    }
}
