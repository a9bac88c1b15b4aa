package evlenia;

/** Read access to the fields of a date or time. */
public interface FieldAccessor {
}
