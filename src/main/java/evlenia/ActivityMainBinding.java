/*
 * Binds the main screen's inflated layout to typed view fields. The inflate methods build the view
 * tree from the layout resource, optionally attach it to a parent, and hand it to bind. bind looks
 * up each child by id and passes the results to the constructor. It checks the children one at a
 * time in a fixed order and throws on the first missing one, so a binding is only built when every
 * view is present. The root layout is stored twice, as rootView and powerActivityRoot, and getRoot
 * returns it.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;
import com.peltalio.browser.view.AddBookmarkSuccessView;
import com.peltalio.browser.view.QuickInputView;
import com.peltalio.browser.view.SuggestionView;
import com.peltalio.browser.view.mainnav.NavControllerView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AddBookmarkSuccessView addBookmarkSuccessTip;
    @NonNull
    public final NavControllerView bottomNav;
    @NonNull
    public final FrameLayout fragmentContainerView;
    @NonNull
    public final FrameLayout fragmentTabView;
    @NonNull
    public final LottieAnimationView lavDownload;
    @NonNull
    public final QuickInputView mainQuickInput;
    @NonNull
    public final ConstraintLayout powerActivityRoot;
    @NonNull
    public final SuggestionView suggestView;

    /**
     * Takes the views already found by bind; bind passes the same root layout as the first and
     * eighth arguments, so both fields point to one object.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AddBookmarkSuccessView addBookmarkSuccessView, @NonNull NavControllerView navControllerView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LottieAnimationView lottieAnimationView, @NonNull QuickInputView quickInputView, @NonNull ConstraintLayout constraintLayout2, @NonNull SuggestionView suggestionView) {
        this.rootView = constraintLayout;
        this.addBookmarkSuccessTip = addBookmarkSuccessView;
        this.bottomNav = navControllerView;
        this.fragmentContainerView = frameLayout;
        this.fragmentTabView = frameLayout2;
        this.lavDownload = lottieAnimationView;
        this.mainQuickInput = quickInputView;
        this.powerActivityRoot = constraintLayout2;
        this.suggestView = suggestionView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Holds the id of the first child that could not be found; it is set as the nested checks
        // fall through and is used only to build the error message.
        int i;
        AddBookmarkSuccessView addBookmarkSuccessView = (AddBookmarkSuccessView) ViewBindings.findChildViewById(view, R.id.b9);
        if (addBookmarkSuccessView != null) {
            NavControllerView navControllerView = (NavControllerView) ViewBindings.findChildViewById(view, R.id.fn);
            if (navControllerView != null) {
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nr);
                if (frameLayout != null) {
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nt);
                    if (frameLayout2 != null) {
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.uq);
                        if (lottieAnimationView != null) {
                            QuickInputView quickInputView = (QuickInputView) ViewBindings.findChildViewById(view, R.id.xo);
                            if (quickInputView != null) {
                                // The root is cast rather than looked up, so bind expects the
                                // passed view itself to be a ConstraintLayout; any other type
                                // fails this cast before the suggestion view is checked.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                SuggestionView suggestionView = (SuggestionView) ViewBindings.findChildViewById(view, R.id.a96);
                                if (suggestionView != null) {
                                    // Reached only when all seven child lookups returned a view.
                                    return new ActivityMainBinding(constraintLayout, addBookmarkSuccessView, navControllerView, frameLayout, frameLayout2, lottieAnimationView, quickInputView, constraintLayout, suggestionView);
                                }
                                i = R.id.a96;
                            } else {
                                i = R.id.xo;
                            }
                        } else {
                            i = R.id.uq;
                        }
                    } else {
                        i = R.id.nt;
                    }
                } else {
                    i = R.id.nr;
                }
            } else {
                i = R.id.fn;
            }
        } else {
            i = R.id.b9;
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the missing view; for example, a missing navigation view reports the name of R.id.fn.
        String resourceName = view.getResources().getResourceName(i);
        // The fixed message prefix comes from StringDecoder.decode applied to the two byte arrays,
        // and the resource name is appended after it.
        throw new NullPointerException(StringDecoder.decode(new byte[]{-87, -99, -105, -121, -115, -102, -125, -44, -106, -111, -107, -127, -115, -122, -127, -112, -60, -126, -115, -111, -109, -44, -109, -99, -112, -100, -60, -67, -96, -50, -60}, new byte[]{-28, -12}).concat(resourceName));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // parameters while attachment stays under the z flag; when z is true, the parent must be
        // non-null for the addView call.
        View inflate = layoutInflater.inflate(R.layout.p, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Going through bind applies the same child checks to the freshly inflated tree.
        return bind(inflate);
    }
}
