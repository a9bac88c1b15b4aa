/*
 * Initializer for wallet$delegate. It returns the shared WalletStore.INSTANCE, which getWallet
 * casts to AdHandler.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletFactory extends Lambda implements Function0 {

    public static final WalletFactory INSTANCE = new WalletFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return WalletStore.INSTANCE;
    }

    public WalletFactory() {
        super(0);
    }
}
