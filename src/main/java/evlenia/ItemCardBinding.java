/*
 * View binding for a card layout. inflate builds the layout and can attach it to a parent, and
 * bind wraps a root view that must be a CardView.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

public final class ItemCardBinding implements ViewBinding {
   @NonNull
   public final CardView root;

   public ItemCardBinding(@NonNull CardView view) {
      this.root = view;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemCardBinding bind(@NonNull View view) {
      // A null view throws NullPointerException, and a root that is not a CardView fails the cast
      // with ClassCastException.
      if (view == null) {
         throw new NullPointerException(StringDecoder.decode(new byte[]{},
                 new byte[]{}));
      } else {
         return new ItemCardBinding((CardView) view);
      }
   }

   @NonNull
   public static ItemCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Without a parent, the inflated view's layout parameters are not derived from any
      // container.
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean flag) {
      // The inflater is told not to attach so that attaching happens explicitly below. Passing
      // flag true with a null parent would throw NullPointerException.
      View view = layoutInflater.inflate(R.layout.lh, viewGroup, false);
      if (flag) {
         viewGroup.addView(view);
      }

      return bind(view);
   }
}
