/*
 * Builds the animators to run on the view it is given.
 */
package evlenia;

import android.animation.Animator;
import android.view.View;

public interface ViewAnimation {
    Animator[] createAnimators(View view);
}
