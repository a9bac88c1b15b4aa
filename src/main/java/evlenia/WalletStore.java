package evlenia;

/** ServiceLocator's wallet service (WalletFactory hands out INSTANCE). */
public final class WalletStore {
    public static final WalletStore INSTANCE = new WalletStore();
}
