package evlenia;

public final class DailyNewsViewModel$RepositoryFactory extends wosrboboo<RocketMediaLoader>
        implements ootobbrr<RocketMediaLoader> {
    public static final DailyNewsViewModel$RepositoryFactory INSTANCE = new DailyNewsViewModel$RepositoryFactory();

    @Override
    @eterosb
    public final RocketMediaLoader invoke() {
        return new RocketMediaLoader();
    }

    public DailyNewsViewModel$RepositoryFactory() {
        super(0);
    }
}
