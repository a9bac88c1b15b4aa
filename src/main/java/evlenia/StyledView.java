/*
 * A view that reads a text, a drawable and a resource id from its styled attributes once, at
 * construction, and keeps them in final fields.
 */
package evlenia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.peltalio.browser.R;

public class StyledView extends View {

    public final CharSequence text;
    public final Drawable drawable;
    public final int resourceId;

    public StyledView(Context context) {
        // Passing no attribute set means none of the three attributes is supplied, so the fields
        // take their unset values.
        this(context, null);
    }

    public StyledView(Context context, AttributeSet set) {
        super(context, set);
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(/* context = */ context,
                                                                   /* set = */     set,
                                                                   /* attrs = */   R.styleable.StyledView);
        text = array.getText(R.styleable.StyledView_text);
        drawable = array.getDrawable(R.styleable.StyledView_drawable);
        // Falls back to 0 when the attribute is not set.
        resourceId = array.getResourceId(R.styleable.StyledView_resourceId, 0);
        // The array is recycled once all three values are read, and it must not be used after
        // this.
        array.recycle();
    }

}
