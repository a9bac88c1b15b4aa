package evlenia;

/** A decoded string kept as a value (SecretStore.store). */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
