package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/**
 * View binding for the layout R.layout.fl.
 */
public final class FlBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout root;
    
    public FlBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
    }
    
    /**
     * Gets the root view associated with this binding.
     * 
     * @return the root view associated with this binding
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    
    /**
     * Creates an instance of this binding by inflating the layout file.
     * 
     * @param layoutInflater layout inflater
     * @return an instance of this binding
     */
    @NonNull
    public static FlBinding inflate(@NonNull final LayoutInflater
            layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Creates an instance of this binding by inflating the layout file.
     * 
     * @param layoutInflater layout inflater
     * @param parent parent view group to which the binding view hierarchy will
     * be attached
     * @param attachToParent true to attach to the parent, false to leave
     * detached
     * @return an instance of this binding
     * @throws NullPointerException if parent is null and attachToParent is true
     */
    @NonNull
    public static FlBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.fl, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    
    /**
     * Binds the layout file associated with this binding to a root view.
     * 
     * @param root the root view of the layout file
     * @return an instance of this binding associated with the root view
     * @throws NullPointerException if root is null
     */
    @NonNull
    public static FlBinding bind(@NonNull final View root) {
        if (root == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new FlBinding((ConstraintLayout) root);
    }
}
