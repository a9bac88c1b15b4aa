package evlenia;

/** Registry helpers; normalize makes text safe for an HTTP header (DeviceInfo's user agent). */
public final class ProviderRegistry {
    private ProviderRegistry() {}

    /** Characters outside printable ASCII become '?', as OkHttp accepts in header values. */
    public static String normalize(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c > '\u001f' && c < '\u007f' ? c : '?');
        }
        return out.toString();
    }
}
