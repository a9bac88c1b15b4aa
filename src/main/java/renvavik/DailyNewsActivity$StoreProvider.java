/*
 * Gives ViewModelLazy the ViewModelStore held by a shared VMStore, so the view model is kept there
 * instead of in the activity's own store. invoke runs when the view model is first resolved.
 */
package renvavik;

import androidx.lifecycle.ViewModelStore;

import evlenia.NotNull;
import kotlin.jvm.functions.Function0;
import evlenia.KotlinMetadata2;
import evlenia.Lambda;

import weather.common.utils.VMStore;

@KotlinMetadata2("SMAP\nShareViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt$shareViewModels$1\n*L\n1#1,61:1\n*E\n")
public final class DailyNewsActivity$StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final VMStore store;

    public DailyNewsActivity$StoreProvider(VMStore vmStore) {
        super(0);
        this.store = vmStore;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.store.getViewModelStore();
    }
}
