package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served):
 * the type that generated binding classes implement, with the one member they use.
 */
public interface ViewBinding {
    View getRoot();
}
