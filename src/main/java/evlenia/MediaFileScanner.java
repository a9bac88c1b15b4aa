package evlenia;

/** ServiceLocator's scanner service (ScannerFactory hands out INSTANCE). */
public final class MediaFileScanner {
    public static final MediaFileScanner INSTANCE = new MediaFileScanner();
}
