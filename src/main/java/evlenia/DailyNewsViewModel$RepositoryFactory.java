/*
 * Builds a new RocketMediaLoader on each invoke; the shared INSTANCE is handed to LazyKt.lazy, so
 * each view model calls it at most once.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class DailyNewsViewModel$RepositoryFactory extends Lambda<RocketMediaLoader>
        implements Function0<RocketMediaLoader> {
    public static final DailyNewsViewModel$RepositoryFactory INSTANCE = new DailyNewsViewModel$RepositoryFactory();

    @Override
    @NotNull
    public final RocketMediaLoader invoke() {
        return new RocketMediaLoader();
    }

    public DailyNewsViewModel$RepositoryFactory() {
        super(0);
    }
}
