package evlenia;

/** Sizes in bytes for display (the dashboard's and the turbo clean's totals), through SizeFormatter's kilobyte form. */
public final class ByteFormatter {
    public static String format(Long bytes) {
        return SizeFormatter.format(bytes == null ? 0L : bytes / 1024);
    }
}
