/*
 * Is an ImageButton that remembers the visibility last set through setVisibility. With
 * applyVisibility(i, false), callers can change what is shown for a while and later read the
 * intended value back through getStoredVisibility.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

@SuppressLint("AppCompatCustomView")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VisibilityImageButton extends ImageButton {
    /**
     * Field initializers run after the superclass constructor, so this captures any visibility set
     * from XML attributes.
     */
    public int visibility = getVisibility();


    public VisibilityImageButton(Context context) {
        this(context, null);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * For example, after setVisibility(VISIBLE) then applyVisibility(GONE, false), the button is
     * hidden but getStoredVisibility still returns VISIBLE.
     */
    public final void applyVisibility(int i, boolean remember) {
        // Calling super avoids re-entering the overridden setter, which would overwrite the stored
        // value.
        super.setVisibility(i);
        if (remember) {
            visibility = i;
        }
    }

    public final int getStoredVisibility() {
        return visibility;
    }

    @Override // android.view.View
    public void setVisibility(int i) {
        applyVisibility(i, true);
    }
}
