/*
 * Base for end-icon behaviours of a TextInputLayout: the constructor captures the layout, its
 * context, the end icon button looked up by the Material id, and a drawable resource. Subclasses
 * must implement setUp and may override the hooks, whose defaults report supported, do nothing on
 * change, and report inactive. findViewById returns null when the layout has no such child.
 */
package evlenia;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate   {
  @DrawableRes
  public final int iconRes;
  public Context context;
  public TextInputLayout textInputLayout;
  public CheckableImageButton endIconView;


  public abstract void setUp();

  public boolean isSupported(int currentBoxBackgroundMode) {
    return true;
  }

  public void onEndIconChanged(boolean endIconChange) {}

  public boolean isIconActive() {
    return false;
  }
  public EndIconDelegate(@NonNull TextInputLayout textInputLayout, @DrawableRes int iconRes) {
    this.textInputLayout = textInputLayout;
    this.context = textInputLayout.getContext();
    this.endIconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    this.iconRes = iconRes;
  }

}
