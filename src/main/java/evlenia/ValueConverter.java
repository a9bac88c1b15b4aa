package evlenia;

/**
 * Function from a value of type {@code F} to a value of type {@code T}.
 */
@bubbo
@uuowrub
public interface ValueConverter<F, T> {
  @utrootsor
  @teureosbb
  T apply(@utrootsor F input);

  @Override
  boolean equals(@IgnorableReturnMarker Object object);

}
