package evlenia;

/**
 * A bubble entry, as the formatters receive it.
 */
public interface FormatRecord {
    float getValue();

    FormatRecord copy();
}
