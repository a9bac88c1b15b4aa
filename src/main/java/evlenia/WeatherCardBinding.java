/*
 * Binds a weather card layout with a ConstraintLayout root holding three icon, temperature and
 * time slots, a title and a nested layout. inflate creates the tree and hands it to bind, which
 * finds each child by id in a fixed order and stores them in final fields. The first absent child
 * stops binding with a NullPointerException naming that child's resource, so a caller gets either
 * a fully populated binding or none.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class WeatherCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  /**
   * Same object as root; bind takes it from rootView rather than looking it up, so it can never
   * cause a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout infoGroup;

  @NonNull
  public final TextView temperature1;

  @NonNull
  public final TextView temperature2;

  @NonNull
  public final TextView temperature3;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  /**
   * Found by an id declared in another package's R class, not this app's.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat weatherLayout;

  public WeatherCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull ConstraintLayout infoGroup, @NonNull TextView temperature1,
      @NonNull TextView temperature2, @NonNull TextView temperature3, @NonNull TextView time1,
      @NonNull TextView time2, @NonNull TextView time3, @NonNull TextView title,
      @NonNull LinearLayoutCompat weatherLayout) {
    this.root = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.infoGroup = infoGroup;
    this.temperature1 = temperature1;
    this.temperature2 = temperature2;
    this.temperature3 = temperature3;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.title = title;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the layout attributes on the root's XML are not resolved against any
   * container.
   */
  @NonNull
  public static WeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent, while the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.l7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to its target, so a break leaves it holding the first child
    // that was not found. Lookups run through the icons, then the temperatures, times and title,
    // and end with weatherLayout.
    missingId: {
      id = R.id.ps;
      AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ps);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.pt;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.pt);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.pu;
      AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.pu);
      if (icon3 == null) {
        break missingId;
      }

      // Aliases the root without a lookup, which is why no id is assigned before it.
      ConstraintLayout infoGroup = (ConstraintLayout) rootView;

      id = R.id.a_i;
      TextView temperature1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.a_i);
      if (temperature1 == null) {
        break missingId;
      }

      id = R.id.a_j;
      TextView temperature2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.a_j);
      if (temperature2 == null) {
        break missingId;
      }

      id = R.id.a_k;
      TextView temperature3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.a_k);
      if (temperature3 == null) {
        break missingId;
      }

      id = R.id.aa9;
      TextView time1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.aa9);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.aa_;
      TextView time2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.aa_);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.aaa;
      TextView time3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.aaa);
      if (time3 == null) {
        break missingId;
      }

      id = sg.bigo.ads.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, sg.bigo.ads.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.aic;
      LinearLayoutCompat weatherLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.aic);
      if (weatherLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's top view is not a
      // ConstraintLayout.
      return new WeatherCardBinding((ConstraintLayout) rootView, icon1, icon2, icon3, infoGroup,
          temperature1, temperature2, temperature3, time1, time2, time3, title, weatherLayout);
    }
    // Turns the recorded id into its full resource name, which is appended to the exception
    // message. For example, if time2 is absent, id still holds R.id.aa_ and the message ends with
    // that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteCipher.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
