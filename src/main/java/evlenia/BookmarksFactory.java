/*
 * Initializer for bookmarks$delegate in ServiceLocator. It returns the shared
 * BookmarkStore.INSTANCE rather than a new store.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarksFactory extends Lambda implements Function0 {

    public static final BookmarksFactory INSTANCE = new BookmarksFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return BookmarkStore.INSTANCE;
    }

    public BookmarksFactory() {
        super(0);
    }
}
