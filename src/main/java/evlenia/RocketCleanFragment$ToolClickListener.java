/*
 * Handles taps on the tool entry of RocketCleanFragment. A tap that passes the per-view throttle
 * logs an event, calls cancelScan on the fragment's view model if it exists, and opens
 * TurboCleanActivity with the photo scan task. A fragment without an activity logs the event but
 * opens nothing.
 */
package evlenia;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.SourceDebugExtension;

import renvavik.TurboCleanActivity;

@SourceDebugExtension({"SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 RocketCleanFragment.kt\ncom/peltalio/browser/ui/fragment/RocketCleanFragment\n*L\n1#1,286:1\n109#2,6:287\n*E\n"})
public final class RocketCleanFragment$ToolClickListener implements View.OnClickListener {
    // The view this listener is registered on; its last accepted click time is kept through
    // CommonExtKt.
    public final View clickView;
    // Minimum gap in milliseconds; initViews passes 800.
    public final long delayMillis;
    public final RocketCleanFragment fragment;

    public RocketCleanFragment$ToolClickListener(View view, long delayMillis, RocketCleanFragment fragment) {
        this.clickView = view;
        this.delayMillis = delayMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With delayMillis 800: last accepted at 1000, a tap at 1600 gives 600 and is dropped, a
        // tap at 1900 gives 900 and runs.
        long now = System.currentTimeMillis();
        // Ignores repeated clicks within the delay; checkable views are never throttled.
        if (now - CommonExtKt.getLastClickTime(this.clickView) > this.delayMillis || this.clickView instanceof Checkable) {
            // Saved only for accepted taps, so the window starts at the last tap that ran.
            CommonExtKt.setLastClickTime(this.clickView, now);
            ConstraintLayout layout = (ConstraintLayout) this.clickView;
            String eventName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            EventLogger.logSimpleEvent(eventName);
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                // The view model is assigned in onViewCreated; before that it is null and only the
                // scan cancel is skipped, not the launch.
                StorageViewModel storageViewModel = RocketCleanFragment.access$getViewModel$p(this.fragment);
                if (storageViewModel != null) {
                    storageViewModel.cancelScan();
                }
                TurboCleanActivity.Companion.start(activity, ScanTaskType.PhotoScanTask.INSTANCE);
            }
        }
    }
}
