/*
 * View binding for a list-item layout whose root is a LinearLayout with an icon, two image views
 * and five text views. inflate creates the layout and hands it to bind. bind looks up each child
 * by id and either builds the binding or fails, naming the first id that is absent. getRoot
 * returns the root layout.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView chevronImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes views that have already been resolved; bind is the usual way to obtain them.
     */
    public PageItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView chevronImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView descText, @NonNull TextView countText) {
        this.rootLayout = root;
        this.icon = icon;
        this.badgeImage = badgeImage;
        this.chevronImage = chevronImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.descText = descText;
        this.countText = countText;
    }

    /**
     * Looks up the children in a fixed order, and each lookup runs only if the one before it found
     * a view.
     */
    @NonNull
    public static PageItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, reported if it is missing
        int id = ResourceIds2.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds2.id.badge_image;
            AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
                id = ResourceIds2.id.chevron_image;
                AppCompatImageView chevronImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (chevronImage != null) {
                    id = ResourceIds2.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds2.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ResourceIds2.id.time_text;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (timeText != null) {
                                id = ResourceIds2.id.desc_text;
                                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (descText != null) {
                                    id = ResourceIds2.id.count_text;
                                    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (countText != null) {
                                        // The root is cast to LinearLayout, so a root of any other
                                        // type throws ClassCastException.
                                        return new PageItemBinding((LinearLayout) rootView, icon, badgeImage, chevronImage, titleText, subtitleText, timeText, descText, countText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message gives the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates the layout without a parent and without attaching it.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates unattached, then attaches manually when z is true; viewGroup must be
        // non-null in that case.
        View inflate = layoutInflater.inflate(ResourceIds2.LayoutIds.page_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
