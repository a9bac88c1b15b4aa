package evlenia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Options for {@link Bitmap} requests, built from a {@link DrawableCrossFadeFactory}, a {@link
 * DrawableCrossFadeFactory.Builder} or a {@link TransitionFactory}.
 */
public final class TransformOptions extends TransitionOptions<TransformOptions, Bitmap> {
  /**
   * Makes a new {@link TransformOptions} with the given {@link DrawableCrossFadeFactory} applied.
   *
   * @param ModelTransformation The transformation to apply.
   */
  @NonNull
  public static TransformOptions ofTransform(@NonNull DrawableCrossFadeFactory ModelTransformation) {
    return new TransformOptions().withTransform(ModelTransformation);
  }

  @NonNull
  public static TransformOptions ofSize(int size) {
    return new TransformOptions().withSize(size);
  }

  /**
   * Makes a new {@link TransformOptions} for the given {@link DrawableCrossFadeFactory.Builder}.
   *
   * @param spec The {@link DrawableCrossFadeFactory.Builder}
   */
  @NonNull
  public static TransformOptions ofSpec(@NonNull DrawableCrossFadeFactory.Builder spec) {
    return new TransformOptions().withSpec(spec);
  }

  /**
   * Makes a new {@link TransformOptions} that wraps the given {@link Drawable} factory.
   *
   * @param ModelTransformation The factory to wrap.
   */
  @NonNull
  public static TransformOptions ofDrawable(@NonNull TransitionFactory<Drawable> ModelTransformation) {
    return new TransformOptions().withFactory(ModelTransformation);
  }

  @NonNull
  public static TransformOptions ofDefault() {
    return new TransformOptions().withDefault();
  }

  @NonNull
  public static TransformOptions ofBitmap (
      @NonNull TransitionFactory<Bitmap> ModelTransformation) {
    return new TransformOptions().transition(ModelTransformation);
  }

  @NonNull
  public TransformOptions withSize(int size) {
    return withSpec(new DrawableCrossFadeFactory.Builder(size));
  }


  @Override
  public boolean equals(Object o) {
    boolean isEquals = o instanceof TransformOptions;
    return isEquals && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Applies a {@link DrawableCrossFadeFactory.Builder} with its default settings.
   */
  @NonNull
  public TransformOptions withDefault() {
    return withSpec(new DrawableCrossFadeFactory.Builder());
  }

  /**
   * See {@link #withFactory(TransitionFactory)}.
   */
  @NonNull
  public TransformOptions withTransform(@NonNull DrawableCrossFadeFactory ModelTransformation) {
    return withFactory(ModelTransformation);
  }
  /**
   * Applies the factory created by the given {@link DrawableCrossFadeFactory.Builder}.
   *
   * @param spec The {@link DrawableCrossFadeFactory.Builder}
   */
  @NonNull
  public TransformOptions withSpec(@NonNull DrawableCrossFadeFactory.Builder spec) {
    return withFactory(spec.build());
  }

  /**
   * Wraps the given {@link Drawable} factory so that it can be used for {@link Bitmap}s.
   */
  @NonNull
  public TransformOptions withFactory(@NonNull TransitionFactory<Drawable> requestFactory) {
    return transition(new BitmapTransitionFactory(requestFactory));
  }

}
