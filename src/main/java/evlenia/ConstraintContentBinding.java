/*
 * Binds the views of the constraint_content layout to typed final fields so callers can reach them
 * without doing their own id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind can also be called on a root that is already inflated. It looks up each child
 * by id in a fixed order and passes the results to the constructor. The first id not found stops
 * the lookups, and its resource name goes into a NullPointerException, so a returned binding has
 * every field set.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final TextView leadingText;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ViewStub fourthStub;

  @NonNull
  public final ViewStub fifthStub;

  @NonNull
  public final ViewStub sixthStub;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView footerText;

  /**
   * Stores the views as given, with no checks of its own; the non-null guarantee comes from bind,
   * which builds the object only after every lookup has succeeded.
   */
  public ConstraintContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadingImage,
      @NonNull TextView leadingText, @NonNull ImageView trailingImage, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub, @NonNull ViewStub fourthStub,
      @NonNull ViewStub fifthStub, @NonNull ViewStub sixthStub, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout linearContainer, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull View firstLine, @NonNull View secondLine, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.leadingText = leadingText;
    this.trailingImage = trailingImage;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.fifthStub = fifthStub;
    this.sixthStub = sixthStub;
    this.contentLayout = contentLayout;
    this.linearContainer = linearContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent is used only to build the root's layout params. Attaching, if
    // asked for, is done separately with addView, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.constraint_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. Each
      // step assigns id before searching, so after a break the variable names the lookup that
      // failed.
      id = R.id.leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.leading_text;
      TextView leadingText = ViewBindings.findChildViewById(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      id = R.id.trailing_image;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.third_stub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.fourth_stub;
      ViewStub fourthStub = ViewBindings.findChildViewById(rootView, id);
      if (fourthStub == null) {
        break missingId;
      }

      id = R.id.fifth_stub;
      ViewStub fifthStub = ViewBindings.findChildViewById(rootView, id);
      if (fifthStub == null) {
        break missingId;
      }

      id = R.id.sixth_stub;
      ViewStub sixthStub = ViewBindings.findChildViewById(rootView, id);
      if (sixthStub == null) {
        break missingId;
      }

      // The root itself is used as this layout, so there is no id lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the NullPointerException
      // below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups found a view.
      return new ConstraintContentBinding((ConstraintLayout) rootView, leadingImage, leadingText,
          trailingImage, firstStub, secondStub, thirdStub, fourthStub, fifthStub, sixthStub,
          contentLayout, linearContainer, primaryText, secondaryText, firstLine, secondLine,
          footerText);
    }
    // Converts the numeric id of the failed lookup into its full resource name, such as
    // com.peltalio.browser:id/footer_text when the footer view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded text with that resource name appended.
    throw new NullPointerException(StringCodec.decode(new byte[]{}, 
        new byte[]{}).concat(missingId));
  }
}
