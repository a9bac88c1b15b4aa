/*
 * Gives ViewModelLazy the ViewModelStore of a captured VMStore, asking for it on each invoke call
 * rather than once at construction.
 */
package evlenia;

import androidx.lifecycle.ViewModelStore;

import weather.common.utils.VMStore;
import kotlin.jvm.functions.Function0;

@SourceDebugExtension("SMAP\nShareViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt$shareViewModels$1\n*L\n1#1,61:1\n*E\n")
public final class StoreOwnerLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public  final VMStore store;

    @Override
    @NotNull
    public  final ViewModelStore invoke() {
        return store.getViewModelStore();
    }

    public StoreOwnerLambda(VMStore store) {
        super(0);
        this.store = store;
    }
}
