/*
 * Binds the views of the browser layout to typed fields: a FrameLayout root holding two
 * ConstraintLayouts, two ImageViews and six TextViews. inflate builds the layout and hands it to
 * bind, which finds each child by ID and passes them all to the constructor. The resulting object
 * exposes the views as final fields and the root through getRoot. When a child is absent, bind
 * throws a NullPointerException instead of returning a partly filled binding.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class BrowserBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final ImageView firstImage;
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView fourthText;
   @NonNull
   public final TextView fifthText;
   @NonNull
   public final TextView thirdText;
   @NonNull
   public final TextView secondText;
   @NonNull
   public final ConstraintLayout firstLayout;
   @NonNull
   public final ConstraintLayout secondLayout;
   @NonNull
   public final ImageView secondImage;
   @NonNull
   public final TextView sixthText;
   /**
    * Stores the given views as they are without checking them; bind is the path that confirms each
    * one exists before calling this.
    */
   public BrowserBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout firstLayout
      , @NonNull ConstraintLayout secondLayout
      , @NonNull ImageView firstImage
      , @NonNull ImageView secondImage
      , @NonNull TextView firstText
      , @NonNull TextView secondText
      , @NonNull TextView thirdText
      , @NonNull TextView fourthText
      , @NonNull TextView fifthText
      , @NonNull TextView sixthText) {
      this.root = root;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
   }

   // Looks up every child view; the first missing one is reported by its resource name.
   @NonNull
   public static BrowserBinding bind(@NonNull View rootView) {
      // id is declared outside the labeled block so that after any break it still holds the ID
      // whose lookup failed.
      int id;
      missing_id: {
         // Each lookup breaks out of missing_id on null, which skips every later lookup and the
         // return. For example, if first_image is absent, id is R.id.first_image when the
         // exception is built.
         id = R.id.first_layout;
         ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
         if (firstLayout == null) {
            break missing_id;
         }

         id = R.id.second_layout;
         ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
         if (secondLayout == null) {
            break missing_id;
         }

         id = R.id.first_image;
         ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
         if (firstImage == null) {
            break missing_id;
         }

         id = R.id.second_image;
         ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
         if (secondImage == null) {
            break missing_id;
         }

         id = R.id.first_text;
         TextView firstText = ViewBindings.findChildViewById(rootView, id);
         if (firstText == null) {
            break missing_id;
         }

         id = R.id.second_text;
         TextView secondText = ViewBindings.findChildViewById(rootView, id);
         if (secondText == null) {
            break missing_id;
         }

         id = R.id.third_text;
         TextView thirdText = ViewBindings.findChildViewById(rootView, id);
         if (thirdText == null) {
            break missing_id;
         }

         id = R.id.fourth_text;
         TextView fourthText = ViewBindings.findChildViewById(rootView, id);
         if (fourthText == null) {
            break missing_id;
         }

         id = R.id.fifth_text;
         TextView fifthText = ViewBindings.findChildViewById(rootView, id);
         if (fifthText == null) {
            break missing_id;
         }

         id = R.id.sixth_text;
         TextView sixthText = ViewBindings.findChildViewById(rootView, id);
         if (sixthText != null) {
            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root view isn't a FrameLayout.
            return new BrowserBinding((FrameLayout)rootView, firstLayout, secondLayout, firstImage, secondImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
         }
      }

      // Turns the failed numeric ID into its full resource name, which is appended to the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
   }

   @NonNull
   public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching, so the inflated root gets no layout params from a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false so the returned view is the layout root itself; a given
      // parent still supplies layout params, and any adding is done just below.
      View root = inflater.inflate(R.layout.browser, parent, false);
      // parent must be non-null when attachToParent is true, or the addView call throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.root;
   }
}
