/*
 * Holds typed references to the views of the rocket_tab layout resource. The inflate overloads
 * build the tree and hand its root to bind. bind finds each of the five child views by id in a
 * fixed order and throws a NullPointerException naming the first id that is absent. The
 * constructor only stores the references, and getRoot returns the root ConstraintLayout.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class RocketTabBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound by bind from the view with id power_tab_small_img.
     */
    @NonNull
    public final ImageView powerTabSmailImg;

    @NonNull
    public final ImageButton rocketTabClose;

    @NonNull
    public final TextView rocketTabIcon;

    @NonNull
    public final View rocketTabLine;

    @NonNull
    public final View rocketTabTitleBg;

    public RocketTabBinding( @NonNull ConstraintLayout rootView, @NonNull ImageView powerTabSmailImg, @NonNull ImageButton rocketTabClose, @NonNull TextView rocketTabIcon, @NonNull View rocketTabLine, @NonNull View rocketTabTitleBg) {
        this.rootView = rootView;
        this.powerTabSmailImg = powerTabSmailImg;
        this.rocketTabClose = rocketTabClose;
        this.rocketTabIcon = rocketTabIcon;
        this.rocketTabLine = rocketTabLine;
        this.rocketTabTitleBg = rocketTabTitleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RocketTabBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot set to false, so parent only provides layout params; addView
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate( R.layout.rocket_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RocketTabBinding inflate( @NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RocketTabBinding bind( @NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // missing.
        int id;
        missingId: {
            // The first lookup to return null ends the search, so later ids are never checked.
            id = R.id.power_tab_small_img;
            ImageView powerTabSmallImg = ViewBindings.findChildViewById(rootView, id);
            if (powerTabSmallImg == null) {
                break missingId;
            }

            id = R.id.rocket_tab_close;
            ImageButton rocketTabClose = ViewBindings.findChildViewById(rootView, id);

            if (rocketTabClose == null) {
                break missingId;
            }

            id = R.id.rocket_tab_icon;
            TextView rocketTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (rocketTabIcon == null) {
                break missingId;
            }

            id = R.id.rocket_tab_line;
            View rocketTabLine = ViewBindings.findChildViewById(rootView, id);
            if (rocketTabLine == null) {
                break missingId;
            }

            id = R.id.rocket_tab_title_bg;
            View rocketTabTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (rocketTabTitleBg == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; rootView must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new RocketTabBinding((ConstraintLayout) rootView, powerTabSmallImg, rocketTabClose,
                    rocketTabIcon, rocketTabLine, rocketTabTitleBg);
        }
        // The failing id is turned into its resource name and appended to a decoded prefix to form
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
