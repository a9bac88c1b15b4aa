/*
 * Stateless factory that builds a new BookmarksFragment on each invoke; its shared INSTANCE is
 * given to a lazy holder, so the fragment is created on first access.
 */
package renvavik;

import evlenia.BookmarksFragment;
import kotlin.jvm.functions.Function0;
import evlenia.Lambda;
import evlenia.NotNull;

public final class FirstModelInit extends Lambda<BookmarksFragment> implements Function0<BookmarksFragment> {

    // Singleton instance
    public final static FirstModelInit INSTANCE = new FirstModelInit();

    public FirstModelInit() {
        super(0);
    }

    @Override
    @NotNull
    public final BookmarksFragment invoke() {
        return new BookmarksFragment();
    }
}
