/*
 * Holds typed references to the seven views of the rocket_speed layout, built either by inflating
 * that layout or by binding an already inflated root. Both inflate variants end in bind, which
 * looks up the six child views by id in a fixed order and constructs the binding only after every
 * lookup succeeds. The root itself is cast to ConstraintLayout, so bind expects a root of that
 * type.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.manage.file.widget.BaseTitle;
import com.peltalio.browser.R;
import com.manage.file.widget.RocketWifiSpeedView;

public final class RocketSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final RocketWifiSpeedView speedGauge;

  @NonNull
  public final BaseTitle titleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView uploadText;

  public RocketSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView speedIcon,
      @NonNull RocketWifiSpeedView speedGauge, @NonNull BaseTitle titleBar,
      @NonNull View divider, @NonNull TextView downloadText, @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.speedIcon = speedIcon;
    this.speedGauge = speedGauge;
    this.titleBar = titleBar;
    this.divider = divider;
    this.downloadText = downloadText;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater, so the call returns the layout root and not
    // the parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.rocket_speed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the resource that failed.
    missingId: {
      id = R.id.speed_icon;ImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedIcon == null) {
        break missingId;
      }

      id = R.id.speed_gauge;RocketWifiSpeedView speedGauge = ViewBindings.findChildViewById(rootView, id);
      if (speedGauge == null) {
        break missingId;
      }

      id = R.id.title_bar;BaseTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.divider;View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_text;TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.upload_text;TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RocketSpeedBinding((ConstraintLayout) rootView, speedIcon, speedGauge, titleBar,
          divider, downloadText, uploadText);
    }
    // Turns the id of the first missing view into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
