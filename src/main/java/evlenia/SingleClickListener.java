/*
 * Debounces clicks: a click reaches invoke only if more than triggerLastTime milliseconds have
 * passed since the last accepted click, which is stored on targetView's tag. Views that implement
 * Checkable skip the check entirely.
 */
package evlenia;

import android.view.View;
import android.widget.Checkable;
import kotlin.jvm.functions.Function1;

/**
 * 防重复点击监听器，用于防止快速连续点击；Checkable控件不受限制
 */
@SourceDebugExtension("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n*L\n1#1,286:1\n*E\n")
public final class SingleClickListener implements View.OnClickListener {
    public final Function1 invoke;
    public final long triggerLastTime;
    public final View targetView;

    public SingleClickListener(View targetView, long triggerLastTime, Function1 invoke) {
        this.targetView = targetView;
        this.triggerLastTime = triggerLastTime;
        this.invoke = invoke;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long lastClickTime = CommonExtKt.getLastClickTime(this.targetView);
        // The comparison is strict, so with an 800 ms window a click exactly 800 ms later is
        // dropped.
        if (currentTime - lastClickTime > this.triggerLastTime || (this.targetView instanceof Checkable)) {
            CommonExtKt.setLastClickTime(this.targetView, currentTime);
            // The callback receives targetView rather than the clicked view v.
            this.invoke.invoke(this.targetView);
        }
    }
}
