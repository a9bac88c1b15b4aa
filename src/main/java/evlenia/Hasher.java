package evlenia;

/** The request codes the server API serves (ProviderFactory): one task each. */
public final class Hasher {
    public static boolean isSupported(int type) {
        return type == 3 || type == 14 || type == 11;
    }
}
