/*
 * An overlay tied to a host ViewGroup that adds and removes child views by passing them to the
 * inherited overlay object.
 */
package evlenia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class GroupOverlay extends BaseOverlay implements ViewContainer {

  public GroupOverlay(Context context, ViewGroup host, View content) {
    super(context, host, content);
  }

  /**
   * Casts whatever BaseOverlay.get returns, so a non-null overlay of another BaseOverlay subclass
   * throws ClassCastException here.
   */
  public static GroupOverlay forGroup(ViewGroup viewGroup) {
    return (GroupOverlay) BaseOverlay.get(viewGroup);
  }

  @Override
  public void add(@NonNull View child) {
    overlay.add(child);
  }

  @Override
  public void remove(@NonNull View child) {
    overlay.remove(child);
  }

}
