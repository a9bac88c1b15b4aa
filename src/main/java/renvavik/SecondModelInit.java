/*
 * Stateless factory returning a fresh HistoryFragment on every invoke; the shared INSTANCE serves
 * as the initializer of a lazy holder that creates the fragment once.
 */
package renvavik;

import kotlin.jvm.functions.Function0;
import evlenia.HistoryFragment;
import evlenia.Lambda;
import evlenia.NotNull;

public final class SecondModelInit extends Lambda<HistoryFragment> implements Function0<HistoryFragment> {

    // Singleton instance
    public final static SecondModelInit INSTANCE = new SecondModelInit();

    public SecondModelInit() {
        super(0);
    }

    @Override
    @NotNull
    public final HistoryFragment invoke() {
        return new HistoryFragment();
    }
}
