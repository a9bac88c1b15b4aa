/*
 * View binding for a layout whose ConstraintLayout root holds two TextViews. inflate creates the
 * layout detached, adds it to the parent itself when asked, then calls bind. bind casts the root,
 * looks up both text views by id, and either builds the binding or throws NullPointerException
 * carrying the resource name of the first id not found.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class YearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout yearRoot;

  @NonNull
  public final TextView tvYearCurrencyCode;

  @NonNull
  public final TextView tvYearValue;

  /**
   * yearRoot receives the same ConstraintLayout as rootView, since bind passes the root for both.
   */
  public YearBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clYearRoot,
      @NonNull TextView tvYearCurrencyCode, @NonNull TextView tvYearValue) {
    this.rootView = rootView;
    this.yearRoot = clYearRoot;
    this.tvYearCurrencyCode = tvYearCurrencyCode;
    this.tvYearValue = tvYearValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Lookups run in order, so if both text views are missing, the error names R.id.ags.
      id = R.id.ags;
      TextView tvYearCurrencyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearCurrencyCode == null) {
        break missingId;
      }

      id = R.id.agt;
      TextView tvYearValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      return new YearBinding((ConstraintLayout) rootView, rootView1, tvYearCurrencyCode,
          tvYearValue);
    }
    // id still holds the id whose lookup failed, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
