package evlenia;

/**
 * A bar entry, as the formatters receive it.
 */
public interface FormatAmount {
    float getAmount();
}
