package evlenia;

/** Kotlin's ULong under its obfuscated name: rubs gives the bits as a long. */
public final class c10 {
    public final long data;

    public c10(long data) {
        this.data = data;
    }

    public final long rubs() {
        return data;
    }
}
