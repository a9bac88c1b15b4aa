package evlenia;

/** ServiceLocator's bookmarks service (BookmarksFactory hands out INSTANCE). */
public final class BookmarkStore {
    public static final BookmarkStore INSTANCE = new BookmarkStore();
}
