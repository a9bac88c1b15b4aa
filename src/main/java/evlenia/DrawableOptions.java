/*
 * Builds Glide transition options for Drawable requests, and every setter ends by handing a
 * factory to TransitionOptions.transition. Each static factory creates a new instance and calls
 * the matching instance method. The size-based setters wrap a DrawableCrossFadeFactory.Builder and
 * build it before passing it on. Each setter returns the instance, so calls can be chained.
 */
package evlenia;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/** A set of options to apply to a request for a {@link Drawable} */
public final class DrawableOptions
    extends TransitionOptions<DrawableOptions, Drawable> {

  @NonNull
  public static DrawableOptions withSize(@NonNull DrawableCrossFadeFactory.Builder transformSize) {
    return new DrawableOptions().applySize(transformSize);
  }

  @NonNull
  public static DrawableOptions withTransform(@NonNull DrawableCrossFadeFactory transformation) {
    return new DrawableOptions().applyOptions(transformation);
  }

  @NonNull
  public static DrawableOptions withFactory(@NonNull TransitionFactory<Drawable> factory) {
    return new DrawableOptions().transition(factory);
  }

  @NonNull
  public static DrawableOptions withSizeValue(int size) {
    return new DrawableOptions().applySizeValue(size);
  }

  @NonNull
  public static DrawableOptions createDefault() {
    return new DrawableOptions().applyDefault();
  }

  @NonNull
  public DrawableOptions applySizeValue(int size) {
    // The int goes straight to the Builder constructor, which Glide uses as the cross-fade
    // duration in milliseconds.
    return applySize(new DrawableCrossFadeFactory.Builder(size));
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs both the DrawableOptions type and the superclass comparison, so an options
    // object of another TransitionOptions subclass never equals this one.
    return o instanceof DrawableOptions && super.equals(o);
  }

  @Override
  public int hashCode() {
    // Delegating stays consistent with equals, because the added instanceof check only narrows
    // when two objects are equal.
    return super.hashCode();
  }

  @NonNull
  public DrawableOptions applyDefault() {
    // The no-argument Builder leaves Glide's default cross-fade duration in place.
    return applySize(new DrawableCrossFadeFactory.Builder());
  }

  @NonNull
  public DrawableOptions applyOptions(@NonNull DrawableCrossFadeFactory transformation) {
    return transition(transformation);
  }

  @NonNull
  public DrawableOptions applySize(@NonNull DrawableCrossFadeFactory.Builder transformSize) {
    // All size and transform setters end up in transition.
    return applyOptions(transformSize.build());
  }
}
