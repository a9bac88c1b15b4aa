package evlenia;

public final class DailyNewsViewModel$RepositoryFactory extends wosrboboo<Repository>
        implements ootobbrr<Repository> {
    public static final DailyNewsViewModel$RepositoryFactory INSTANCE = new DailyNewsViewModel$RepositoryFactory();

    @Override
    @eterosb
    public final Repository invoke() {
        return new Repository();
    }

    public DailyNewsViewModel$RepositoryFactory() {
        super(0);
    }
}
