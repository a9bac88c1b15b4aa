/*
 * A card view with the two standard constructors. The one-argument form passes a null attribute
 * set, so no XML attributes apply.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

@Deprecated
public class LegacyView extends CardView {
    public LegacyView(@NonNull Context context) {
        this(context, null);
    }

    public LegacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
