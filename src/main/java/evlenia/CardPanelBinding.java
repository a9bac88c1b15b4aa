/*
 * Binds the card_panel layout's views into final fields. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, then hands the root to bind. bind looks up
 * each child by id in a fixed order and, at the first one missing, throws a NullPointerException
 * naming that view's resource. The layout root itself must be a RelativeLayout for the cast in
 * bind to succeed.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    /**
     * Takes the root plus the ten child views in the same order bind finds them; it only assigns,
     * so callers other than bind must pass the right views themselves.
     */
    public CardPanelBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container, @NonNull TextView headerText, @NonNull TextView subText, @NonNull ImageView iconView, @NonNull RelativeLayout headerLayout,@NonNull  LinearLayout bodyLayout,@NonNull  ImageView imageView,@NonNull  TextView bodyText, @NonNull TextView footerText,@NonNull  TextView actionText) {
        this.rootView = rootView;
        this.container = container;
        this.headerText = headerText;
        this.subText = subText;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.imageView = imageView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Returns the stored root typed as RelativeLayout, narrowing the View that ViewBinding
     * declares.
     */
    @NonNull
    @Override
  public RelativeLayout getRoot() {
        return rootView;

    }

    @NonNull
    public static CardPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
        // parent.
        return inflate(inflater, (ViewGroup)null, false);

    }

    @NonNull
    public static CardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false and handled below, so inflate returns the layout's own
        // root rather than the parent, which is what bind needs; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.card_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

    @NonNull
    public static CardPanelBinding bind(@NonNull View rootView) {
    // Each missing child view aborts to the error below with its resource id.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the child that was
    // not found; the checks stop at the first miss.
    missingId: {
      id = R.id.card_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.card_sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.card_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.card_header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.card_body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.card_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.card_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.card_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new CardPanelBinding((RelativeLayout) rootView, container, headerText, subText,iconView,headerLayout,bodyLayout,imageView,bodyText,footerText,actionText);
    }

    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the text StringCodec.decode returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.decode(new byte[]{},new byte[]{}).concat(missingId));

  }
}
