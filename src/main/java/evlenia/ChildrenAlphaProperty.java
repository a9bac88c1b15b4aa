package evlenia;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A property-like object with a get/set for an "childrenAlpha" tag on a
 * {@link ViewGroup} which will modulate the children alpha of the ViewGroup
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @NonNull
    @Override
    public Float get(@NonNull ViewGroup object) {
        final Float alpha = (Float) object.getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
        return alpha != null ? alpha : 1f;
    }

    @Override
    public void set(@NonNull ViewGroup object, @NonNull Float value) {
        object.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, value);
        float alpha = value;
        for (int i = 0, count = object.getChildCount(); i < count; i++) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }
}
