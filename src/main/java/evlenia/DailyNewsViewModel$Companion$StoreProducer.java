/*
 * Supplies a ViewModelStore on demand by asking the VMStore captured at construction; each invoke
 * asks again, so it returns whatever that VMStore holds at call time.
 */
package evlenia;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import weather.common.utils.VMStore;

@SourceDebugExtension("SMAP\nShareViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt$shareViewModels$1\n*L\n1#1,61:1\n*E\n")
public final class DailyNewsViewModel$Companion$StoreProducer extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    /**
     * Set once in the constructor; a null store would make invoke throw NullPointerException.
     */
    public final VMStore store;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.store.getViewModelStore();
    }

    public DailyNewsViewModel$Companion$StoreProducer(VMStore store) {
        super(0);
        this.store = store;
    }
}
