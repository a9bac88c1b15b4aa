package evlenia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Options for {@link Bitmap} requests, built from a {@link Transformation}, a {@link
 * Transformation.TransformSize} or a {@link RequestFactory}.
 */
public final class TransformOptions extends RequestBuilderBase<TransformOptions, Bitmap> {
  /**
   * Makes a new {@link TransformOptions} with the given {@link Transformation} applied.
   *
   * @param ModelTransformation The transformation to apply.
   */
  @NonNull
  public static TransformOptions ofTransform(@NonNull Transformation ModelTransformation) {
    return new TransformOptions().withTransform(ModelTransformation);
  }

  @NonNull
  public static TransformOptions ofSize(int size) {
    return new TransformOptions().withSize(size);
  }

  /**
   * Makes a new {@link TransformOptions} for the given {@link Transformation.TransformSize}.
   *
   * @param spec The {@link Transformation.TransformSize}
   */
  @NonNull
  public static TransformOptions ofSpec(@NonNull Transformation.TransformSize spec) {
    return new TransformOptions().withSpec(spec);
  }

  /**
   * Makes a new {@link TransformOptions} that wraps the given {@link Drawable} factory.
   *
   * @param ModelTransformation The factory to wrap.
   */
  @NonNull
  public static TransformOptions ofDrawable(@NonNull RequestFactory<Drawable> ModelTransformation) {
    return new TransformOptions().withFactory(ModelTransformation);
  }

  @NonNull
  public static TransformOptions ofDefault() {
    return new TransformOptions().withDefault();
  }

  @NonNull
  public static TransformOptions ofBitmap (
      @NonNull RequestFactory<Bitmap> ModelTransformation) {
    return new TransformOptions().withTransformation(ModelTransformation);
  }

  @NonNull
  public TransformOptions withSize(int size) {
    return withSpec(new Transformation.TransformSize(size));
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
   * Applies a {@link Transformation.TransformSize} with its default settings.
   */
  @NonNull
  public TransformOptions withDefault() {
    return withSpec(new Transformation.TransformSize());
  }

  /**
   * See {@link #withFactory(RequestFactory)}.
   */
  @NonNull
  public TransformOptions withTransform(@NonNull Transformation ModelTransformation) {
    return withFactory(ModelTransformation);
  }
  /**
   * Applies the factory created by the given {@link Transformation.TransformSize}.
   *
   * @param spec The {@link Transformation.TransformSize}
   */
  @NonNull
  public TransformOptions withSpec(@NonNull Transformation.TransformSize spec) {
    return withFactory(spec.createFactory());
  }

  /**
   * Wraps the given {@link Drawable} factory so that it can be used for {@link Bitmap}s.
   */
  @NonNull
  public TransformOptions withFactory(@NonNull RequestFactory<Drawable> requestFactory) {
    return withTransformation(new TransformedRequestFactory(requestFactory));
  }

}
