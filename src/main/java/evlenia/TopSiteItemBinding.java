package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

/**
 * View binding for the layout {@code R.layout.gl}.
 * <p>
 * {@code evlenia.TopSiteItemBinding} may be created for an inflated layout file {@code R.layout.gl} through one of its static utility methods
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class TopSiteItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconTopSite;

    @NonNull
    public final CardView iconTopSiteCard;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleTopSite;

    /**
     * The constructor does no null checks. Going through bind is what ensures all four views
     * exist.
     */
    public TopSiteItemBinding(@NonNull ConstraintLayout root,
        @NonNull AppCompatImageView iconTopSite, @NonNull CardView iconTopSiteCard,
        @NonNull AppCompatTextView titleTopSite) {
        this.root = root;
        this.iconTopSite = iconTopSite;
        this.iconTopSiteCard = iconTopSiteCard;
        this.titleTopSite = titleTopSite;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates a new instance of {@link TopSiteItemBinding} by inflating <code>R.layout.gl</code> into parent.
     *
     * @param inflater the layout inflater
     * @param parent a view group that acts as a parent of the returned object
     * @param shouldAttachSelfToParent if this value is {@code true} the returned view object is added as a child
     * of {@code parent}. if the value is {@code false} the returned view object is not added to
     * the the view hierarchy
     * @return the layout XML file's associated ViewBinding object
     */
    public @NonNull static TopSiteItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean shouldAttachSelfToParent) {
        // Inflated with attachToRoot false, so attaching stays a separate step below. When
        // shouldAttachSelfToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.gl, parent, false);
        if (shouldAttachSelfToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link TopSiteItemBinding} by inflating <code>R.layout.gl</code>.
     * @param inflater the layout inflater
     * @return the layout XML file's associated ViewBinding object
     */
    public @NonNull static TopSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is never attached, and the root's own layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the child views of {@code rootView}.
     *
     * @param rootView view hierarchy to be associated with the object
     * @return a new instance of {@link TopSiteItemBinding}
     */
    public @NonNull static TopSiteItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out leaves id naming the first view
        // not found. The exception below then reports that id.
        missingId: {
            id = R.id.q9;
            AppCompatImageView iconTopSite = ViewBindings.findChildViewById(rootView, id);
            if (iconTopSite == null) {
                break missingId;
            }

            id = R.id.q_;
            CardView iconTopSiteCard = ViewBindings.findChildViewById(rootView, id);
            if (iconTopSiteCard == null) {
                break missingId;
            }

            id = R.id.aat;
            AppCompatTextView titleTopSite = ViewBindings.findChildViewById(rootView, id);
            if (titleTopSite == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new TopSiteItemBinding((ConstraintLayout) rootView, iconTopSite, iconTopSiteCard,
                titleTopSite);
        }
        // Lookups run in the order icon, card, title, so only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder3.decode(new byte[]{103, 38, 89, 60, 67, 33, 77, 111, 88, 42, 91, 58, 67, 61, 79, 43, 10, 57, 67, 42, 93, 111, 93, 38, 94, 39, 10, 6, 110, 117, 10},new byte[]{42, 79}).concat(missingId));
    }
}
