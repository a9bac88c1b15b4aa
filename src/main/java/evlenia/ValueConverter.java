package evlenia;

import com.google.common.annotations.GwtCompatible;

/**
 * Function from a value of type {@code F} to a value of type {@code T}.
 */
@bubbo
@GwtCompatible
public interface ValueConverter<F, T> {
  @utrootsor
  @teureosbb
  T apply(@utrootsor F input);

  @Override
  boolean equals(@IgnorableReturnMarker Object object);

}
