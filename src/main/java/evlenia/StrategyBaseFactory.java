package evlenia;

/** The strategy source AdStrategyManager uses. */
public final class StrategyBaseFactory {
    public static AdStrategyBase get() {
        return AdStrategyService.getInstance();
    }
}
