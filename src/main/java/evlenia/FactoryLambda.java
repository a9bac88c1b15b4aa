/*
 * Supplies the ViewModelProvider.Factory that ViewModelLazy uses to build the view model, falling
 * back to a default factory when none was given.
 */
package evlenia;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

@SourceDebugExtension("SMAP\nShareViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt$shareViewModels$2\n*L\n1#1,61:1\n*E\n")
public final class FactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ViewModelProvider.Factory factory;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        // A null factory yields a new NewInstanceFactory on each call, which builds view models
        // through their no-argument constructors.
        return factory == null ? new ViewModelProvider.NewInstanceFactory() : factory;
    }

    public FactoryLambda(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }
}
