package evlenia;

public final class AdException extends RuntimeException {
    public AdException(@Required String str) {
        super(str);
    }
}
