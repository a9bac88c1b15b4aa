/*
 * View binding for the url_manager layout: inflate builds the view tree, and bind looks up five
 * required children by id and wraps them with the root. bind checks the children in a fixed order
 * and stops at the first missing one, throwing a NullPointerException whose message ends with that
 * view's resource name.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peltalio.browser.R;

public final class UrlManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final EditText urlInput;

    @NonNull
    public final ViewPager2 viewPager;

    public UrlManagerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView clearButton,
            @NonNull TabLayout tabLayout,
            @NonNull EditText urlInput,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.tabLayout = tabLayout;
        this.urlInput = urlInput;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout params are not resolved against any container.
     */
    @NonNull
    public static UrlManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UrlManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView does it instead, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.url_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UrlManagerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id looked up last, so breaking out of this labelled block leaves it
        // naming the missing view for the error below.
        missingId: {
            id = R.id.url_manager_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.url_manager_clear;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.url_manager_tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.url_manager_input;
            EditText urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }

            id = R.id.url_manager_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new UrlManagerBinding((LinearLayout) rootView, backButton, clearButton, tabLayout, urlInput, viewPager);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
