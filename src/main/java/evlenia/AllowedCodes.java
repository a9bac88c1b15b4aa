package evlenia;

public final class AllowedCodes extends CodeFilter {

    public AllowedCodes() {
        getIds().add(1006);
        setTestMode(true);
    }
}
