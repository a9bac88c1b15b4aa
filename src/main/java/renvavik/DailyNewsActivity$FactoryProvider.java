/*
 * Supplies the ViewModelProvider.Factory that ViewModelLazy uses to create the view model, and
 * falls back to a NewInstanceFactory when it was given no factory.
 */
package renvavik;

import androidx.lifecycle.ViewModelProvider;

import evlenia.Lambda;
import kotlin.jvm.functions.Function0;
import evlenia.KotlinMetadata2;
import evlenia.NotNull;

@KotlinMetadata2("SMAP\nShareViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt$shareViewModels$2\n*L\n1#1,61:1\n*E\n")
public final class DailyNewsActivity$FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ViewModelProvider.Factory factory;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.factory;
        // The activity passes null, so each call here returns a new NewInstanceFactory, which
        // builds the view model through its no-argument constructor.
        return factory == null ? new ViewModelProvider.NewInstanceFactory() : factory;
    }

    public DailyNewsActivity$FactoryProvider(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }
}
