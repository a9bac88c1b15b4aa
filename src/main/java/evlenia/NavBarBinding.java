/*
 * Gives typed references to the navigation bar in the R.layout.lr layout, whose root is a
 * LinearLayout. That bar holds two badge views, the back, advance, home and menu containers, and
 * an AppCompatImageView icon for each. inflate builds the tree and calls bind. bind resolves each
 * id in order and either builds the binding or throws at the first view that is absent. All
 * references are final.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class NavBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The constructor parameter badgeView is stored here. badge and floatingGuideBadgeView are
     * both plain View and are looked up without a cast.
     */
    @NonNull
    public final View badge;
    @NonNull
    public final View floatingGuideBadgeView;
    @NonNull
    public final LinearLayout navWebAdvance;
    @NonNull
    public final AppCompatImageView navWebAdvanceIcon;
    @NonNull
    public final LinearLayout navWebBack;
    @NonNull
    public final AppCompatImageView navWebBackIcon;
    @NonNull
    public final RelativeLayout navWebHome;
    @NonNull
    public final AppCompatImageView navWebHomeIcon;
    @NonNull
    public final RelativeLayout navWebMenu;
    @NonNull
    public final AppCompatImageView navWebMenuIcon;

    /**
     * The parameter order matches the positional arguments in bind. Several parameters share a
     * type, so a swap would still compile but assign the wrong view.
     */
    public NavBarBinding(@NonNull LinearLayout rootView, @NonNull View badgeView,
                         @NonNull View floatingGuideBadgeView, @NonNull LinearLayout navWebAdvance,
                         @NonNull AppCompatImageView navWebAdvanceIcon, @NonNull LinearLayout navWebBack,
                         @NonNull AppCompatImageView navWebBackIcon, @NonNull RelativeLayout navWebHome,
                         @NonNull AppCompatImageView navWebHomeIcon, @NonNull RelativeLayout navWebMenu,
                         @NonNull AppCompatImageView navWebMenuIcon) {
        this.root = rootView;
        this.badge = badgeView;
        this.floatingGuideBadgeView = floatingGuideBadgeView;
        this.navWebAdvance = navWebAdvance;
        this.navWebAdvanceIcon = navWebAdvanceIcon;
        this.navWebBack = navWebBack;
        this.navWebBackIcon = navWebBackIcon;
        this.navWebHome = navWebHome;
        this.navWebHomeIcon = navWebHomeIcon;
        this.navWebMenu = navWebMenu;
        this.navWebMenuIcon = navWebMenuIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so LayoutParams stay unset until the caller
        // adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root and not the parent;
        // a parent, when given, only supplies LayoutParams. Passing attachToParent true needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.lr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {

        // Holds the id being looked up, so after a break the exception names the first view that
        // was missing.
        int id;
        missingId: {
            // Lookups run in declaration order. For example, if R.id.eb and R.id.nl resolve but
            // R.id.a0m does not, id stays R.id.a0m and the throw reports that resource.
            id = R.id.eb;
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.nl;
            View floatingGuideBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (floatingGuideBadgeView == null) {
                break missingId;
            }

            id = R.id.a0m;
            // A view of another type at this id raises ClassCastException before the null check is
            // reached.
            LinearLayout navWebAdvance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (navWebAdvance == null) {
                break missingId;
            }

            id = R.id.a0n;
            AppCompatImageView navWebAdvanceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (navWebAdvanceIcon == null) {
                break missingId;
            }

            id = R.id.a0o;
            LinearLayout navWebBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (navWebBack == null) {
                break missingId;
            }

            id = R.id.a0p;
            AppCompatImageView navWebBackIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (navWebBackIcon == null) {
                break missingId;
            }

            id = R.id.a0q;
            RelativeLayout navWebHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (navWebHome == null) {
                break missingId;
            }

            id = R.id.a0r;
            AppCompatImageView navWebHomeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (navWebHomeIcon == null) {
                break missingId;
            }

            id = R.id.a0s;
            RelativeLayout navWebMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (navWebMenu == null) {
                break missingId;
            }

            id = R.id.a0t;
            AppCompatImageView navWebMenuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (navWebMenuIcon == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new NavBarBinding((LinearLayout) rootView, badge, floatingGuideBadgeView, navWebAdvance,
                    navWebAdvanceIcon, navWebBack, navWebBackIcon, navWebHome, navWebHomeIcon, navWebMenu,
                    navWebMenuIcon);
        }
        // The message is the result of TextDecoder.decode followed by the resource name of the
        // failing id.
        throw new NullPointerException(TextDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(id)));
    }
}
