/*
 * Holds typed references to a setting row's views: a switch, an icon, a name label and the
 * ConstraintLayout root. inflate builds the row from its layout and passes it to bind. bind looks
 * up each child by id, then either returns a binding or throws, naming the first id it could not
 * find.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat selectSwitch;

  @NonNull
  public final AppCompatImageView settingItemIcon;

  @NonNull
  public final AppCompatTextView settingItemName;

  @NonNull
  public final ConstraintLayout settingItemRoot;

  /**
   * settingItemRoot and rootView are the same object when built through bind.
   */
  public SettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat selectSwitch, @NonNull AppCompatImageView settingItemIcon,
      @NonNull AppCompatTextView settingItemName, @NonNull ConstraintLayout settingItemRoot) {
    this.rootView = rootView;
    this.selectSwitch = selectSwitch;
    this.settingItemIcon = settingItemIcon;
    this.settingItemName = settingItemName;
    this.settingItemRoot = settingItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the row root itself; adding it to
    // parent is a separate step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out on a missing view leaves id set
    // to that view's id for the error message below.
    missingId: {
      id = R.id.a6c;
      SwitchCompat selectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.a6v;
      AppCompatImageView settingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIcon == null) {
        break missingId;
      }

      id = R.id.a6w;
      AppCompatTextView settingItemName = ViewBindings.findChildViewById(rootView, id);
      if (settingItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout settingItemRoot = (ConstraintLayout) rootView;

      return new SettingItemBinding((ConstraintLayout) rootView, selectSwitch, settingItemIcon,
          settingItemName, settingItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
