/*
 * Holds typed references to the tab-pager layout's root, its included content section, the tab
 * strip and the ViewPager2. bind looks the children up in order (content, tabs, pager) and builds
 * the holder only when all three exist; inflate creates the layout and then binds it.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull ContentBinding contentBinding, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The id variable is advanced before each lookup, so when a lookup fails it still holds that
     * child's id; for example, a missing tab strip reports tabsId in the exception.
     */
    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        int id = ResourceIds2.id.contentId;
        View contentView = ViewBindings.findChildViewById(view, id);
        if(contentView != null) {
            ContentBinding contentBinding = ContentBinding.bind(contentView);
            id = ResourceIds2.id.tabsId;
            TabLayout tabs = (TabLayout)ViewBindings.findChildViewById(view, id);
            if(tabs != null) {
                id = ResourceIds2.id.pagerId;
                ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, id);
                if(viewPager != null) {
                    // Casts the root to ConstraintLayout, so the view passed in must be the
                    // layout's root.
                    return new TabPagerBinding((ConstraintLayout)view, contentBinding, tabs, viewPager);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean isAttachToParentRoot) {
        // Always inflated with attachToRoot false, so the parent only supplies layout parameters;
        // attaching is done explicitly below.
        View rootView = layoutInflater.inflate(ResourceIds2.LayoutIds.tabPager, viewGroup, false);
        // When attaching, viewGroup must be non-null, or addView throws a NullPointerException.
        if(isAttachToParentRoot) {
            viewGroup.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent.
        return inflate(layoutInflater, null, false);
    }
}
