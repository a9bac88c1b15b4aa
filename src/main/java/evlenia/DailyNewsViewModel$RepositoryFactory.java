package evlenia;

import org.jetbrains.annotations.NotNull;

public final class DailyNewsViewModel$RepositoryFactory extends wosrboboo<RocketMediaLoader>
        implements ootobbrr<RocketMediaLoader> {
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
