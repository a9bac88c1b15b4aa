package evlenia;

/** Error of a scan request: the category and an {@link ErrorCode}'s code and description. */
public final class AdError2 {
    @NonNull
    public final ScanCategory category;
    public final int code;
    @NonNull
    public final String description;

    public AdError2(@NonNull ScanCategory category, int code, @NonNull String description) {
        this.category = category;
        this.code = code;
        this.description = description;
    }
}
