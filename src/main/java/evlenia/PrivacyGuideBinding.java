/*
 * Gives typed references to the R.layout.lb layout, whose root is a FrameLayout: its content
 * container, close button and guide text. inflate creates the tree and passes it to bind. bind
 * resolves three ids in order and throws at the first one that is absent.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class PrivacyGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView idCloseBtn;
    @NonNull
    public final TextView privacyGuideText;
    /**
     * The same object as root, because bind passes rootView for both. It is never looked up, so it
     * can never be missing.
     */
    @NonNull
    public final FrameLayout rootContainer;

    public PrivacyGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentL,
                               @NonNull ImageView idCloseBtn, @NonNull TextView privacyGuideText, @NonNull FrameLayout rootContainer) {
        this.root = rootView;
        this.content = contentL;
        this.idCloseBtn = idCloseBtn;
        this.privacyGuideText = privacyGuideText;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrivacyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.lb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyGuideBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // id is set before each search so the throw can name the missing view. For example, a
            // missing R.id.qd leaves id at R.id.qd.
            id = R.id.jq;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.qd;
            ImageView idCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (idCloseBtn == null) {
                break missingId;
            }

            id = R.id.a39;
            TextView privacyGuideText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyGuideText == null) {
                break missingId;
            }

            // No lookup is needed here. The cast throws ClassCastException if the layout root is
            // not a FrameLayout.
            FrameLayout rootContainer = (FrameLayout) rootView;

            return new PrivacyGuideBinding((FrameLayout) rootView, content, idCloseBtn, privacyGuideText,
                    rootContainer);
        }
        // Reached only after a break. The message is the result of TextDecoder.decode followed by
        // the resource name of id.
        throw new NullPointerException(TextDecoder.decode(new byte[]{}, new byte[]{}).concat(
                rootView.getResources().getResourceName(id)));
    }
}
