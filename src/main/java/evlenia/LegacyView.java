package evlenia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class LegacyView extends CardBase {
    public LegacyView(@NonNull Context context) {
        this(context, null);
    }

    public LegacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
