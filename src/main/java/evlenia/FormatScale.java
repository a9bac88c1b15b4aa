package evlenia;

/**
 * A chart axis, as the formatters receive it.
 */
public interface FormatScale {
}
