package evlenia;

/**
 * A pie slice entry, as the formatters receive it.
 */
public interface FormatStyle {
}
