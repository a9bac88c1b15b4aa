/*
 * Maps a numeric type to a BaseActivity built on the given Marker4. It returns null when Hasher
 * rejects the type.
 */
package evlenia;

public final class ProviderFactory {
    public static final BaseActivity createDefault(Marker4 marker4, int type) {
        return create(marker4, type);
    }

    public static final BaseActivity create(Marker4 marker4, int type) {
        if (!Hasher.isSupported(type)) {
            return null;
        }
        // Type 3 gives a DataLoadTask and type 14 gives a FetchSessionActivity; any other
        // supported type gives a LogUploader.
        switch (type) {
            case 3:
                return new DataLoadTask(marker4);
            case 14:
                return new FetchSessionActivity(marker4);
            default:
                return new LogUploader(marker4);
        }
    }
}
