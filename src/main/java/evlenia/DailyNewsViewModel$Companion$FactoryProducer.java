/*
 * Supplies the view-model factory on demand: the factory given at construction if it is non-null,
 * otherwise a new NewInstanceFactory, which builds view models through their no-argument
 * constructors.
 */
package evlenia;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nShareViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt$shareViewModels$2\n*L\n1#1,61:1\n*E\n")
public final class DailyNewsViewModel$Companion$FactoryProducer extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ViewModelProvider.Factory factory;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.factory;
        // DailyNewsViewModel.Companion.getOrCreate passes null, which makes each invoke return a
        // fresh NewInstanceFactory.
        return factory != null ? factory : new ViewModelProvider.NewInstanceFactory();
    }

    public DailyNewsViewModel$Companion$FactoryProducer(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }
}
