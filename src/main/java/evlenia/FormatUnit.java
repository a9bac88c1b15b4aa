package evlenia;

/**
 * A candle entry, as the formatters receive it.
 */
public interface FormatUnit {
    float getValue();
}
