/*
 * Shares view models across lifecycle owners by keeping one VMStore per name in a process-wide
 * map. Each call looks up or creates the store for modelName and registers the owner with it. It
 * then wraps the store and the factory in function objects that ViewModelLazy calls on first
 * access, so owners asking for the same name go through the same VMStore. The map is a plain
 * HashMap with no locking.
 */
package evlenia;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import weather.common.utils.VMStore;

/**
 * Create a viewmodel that can share across activity or fragment.
 */
public final class ShareViewModelKt{
    @NotNull
    public static final HashMap<String, VMStore> stores = new HashMap<>();

    /**
     * Default-argument form of shareViewModel: bit 2 of the mask drops the factory.
     */
    public static Lazy shareViewModel$default(final LifecycleOwner owner,
    final String modelName,
    ViewModelProvider.Factory factory, int mask, Object marker) {
        // Bit 2 of mask marks the factory argument as omitted; the resulting null makes
        // FactoryLambda fall back to NewInstanceFactory.
        if ((mask & 2) != 0){
            factory = null;
        }
        VMStore store;
        // An existing store is reused so every owner for this name registers with one store;
        // requireNonNull fails only if null was stored under the key.
        if (getStores().keySet().contains(modelName)){
            store = Objects.requireNonNull(getStores().get(modelName));
        }else{
            store = new VMStore();
            getStores().put(modelName,store);
        }
        store.register(owner);

        final StoreOwnerLambda storeProducer = new StoreOwnerLambda(store);

        final FactoryLambda factoryProducer = new FactoryLambda(factory);
        return new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ViewModel.class), storeProducer, factoryProducer);
    }

    /**
     * create a viewmodel that shared between activity or fragment.
     */
    public static <VM extends ViewModel> Lazy<VM> shareViewModel(final LifecycleOwner owner,
    final String modelName,
    final ViewModelProvider.Factory factory) {
        VMStore store;
        if (getStores().keySet().contains(modelName)){
            store = Objects.requireNonNull(getStores().get(modelName));
        }else{
            store = new VMStore();
            getStores().put(modelName,store);
        }
        store.register(owner);

        final StoreOwnerLambda unusedVar = new StoreOwnerLambda(store);

        
        final FactoryLambda unusedVar2 = new FactoryLambda(factory);
        final ViewModelLazy findedViewModel = new ViewModelLazy<VM>(Reflection.getOrCreateKotlinClass(ViewModel.class),unusedVar , unusedVar2);
        return findedViewModel;
    }
    @NotNull
public static HashMap<String, VMStore> getStores() {
    return stores;
}
}
