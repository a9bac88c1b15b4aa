/*
 * Sets up elevation behaviour for views on Lollipop and later. One method applies a
 * stateListAnimator read from XML attributes, another builds a StateListAnimator in code that
 * animates elevation by view state, and a third makes the outline follow the view bounds. All
 * methods are static and act only on the view passed in.
 */
package evlenia;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.peltalio.browser.R;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ElevationHelper {

    /**
     * This array has a single entry, so index 0 of the resulting TypedArray refers to
     * android:stateListAnimator.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

    public static void applyStateListAnimator(@NonNull View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            if (attributes.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, attributes.getResourceId(0, 0)));
            }
        } finally {
            // Recycling in finally returns the TypedArray even if inflating the animator throws.
            attributes.recycle();
        }
    }

    public static void applyElevationStates(@NonNull View view, float elevation) {
        final int duration = view.getResources().getInteger(R.integer.elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Enabled, flattenable and not raised: no elevation
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_flattenable, -R.attr.state_raised},
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration));
        // StateListAnimator uses the first state set that matches, so this plain enabled entry
        // must come after the flattenable one or it would always win and a flattenable view would
        // never drop to 0.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
        // An empty state set matches any state left over, such as a disabled view, and drops
        // elevation to 0 with no animation.
        stateListAnimator.addState(new int[]{},
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }

    public static void setBoundsOutlineProvider(@NonNull View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }
}
