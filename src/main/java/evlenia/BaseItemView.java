package evlenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;

/** A navigation item view: it inflates the layout its subclass names; the subclass also names its margin. */
public abstract class BaseItemView extends FrameLayout {
    public BaseItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
    }

    @DimenRes
    public abstract int getItemDimenRes();

    @LayoutRes
    public abstract int getLayoutRes();
}
