package evlenia;

/**
 * A radar entry, as the formatters receive it.
 */
public interface FormatValue {
    float getRawValue();
}
