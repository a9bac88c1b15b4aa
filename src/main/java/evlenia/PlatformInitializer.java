package evlenia;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PlatformInitializer {
    public static final PlatformInitializer noOp = new NoOpInitializer();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference<PlatformInitializer> initializer = new AtomicReference<>();

    /**
     * Set the initializer used by {@link #initialize()}.
     * If no initializer is set at {@link #initialize()} time,
     * a default instance will be created that iterates through the
     * {@link PlatformService} instances found by {@link ServiceLoader}.
     * An exception will be thrown from this method if
     * {@link #initialize} has already been called.
     * @param newInitializer the initializer
     *
     * @throws IllegalStateException if already initialized or an initializer was already set.
     */
    public static void setInitializer(PlatformInitializer newInitializer) {
        // We look at the flags to see early exit, but use the CAS as the way to ensure the
        // initializer is called only once
        if (initialized.get()) {
            throw new IllegalStateException("Already initialized");
        }
        if (!initializer.compareAndSet(null, newInitializer)) {
            throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
        }
    }

    /**
     * Initializes the platform, possibly using the initializer as configured in
     * {@link #setInitializer(PlatformInitializer)}.
     */
    public static void initialize() {
        if (initialized.getAndSet(true)) {
            throw new IllegalStateException("Already initialized");
        }

        // Always use the compareAndSet, whether it was by the user or default
        initializer.compareAndSet(null, new ServiceLoaderInitializer());

        initializer.get().init();
    }

    /**
     * Does the initialization actions needed by this instance.
     */
    public abstract void init();

    public static class NoOpInitializer extends PlatformInitializer {
        @Override
        public void init() {
            // NoOp
        }
    }

    public static class ServiceLoaderInitializer extends PlatformInitializer {
        @Override
        public void init() {
            final ServiceLoader<PlatformService> providers = ServiceLoader
                    .load(PlatformService.class, PlatformService.class.getClassLoader());
            for (PlatformService provider : providers) {
                try {
                    PlatformService.install(provider);
                } catch (ServiceConfigurationError sce) {
                    if (sce.getCause() instanceof SecurityException) {
                        //Ignore the security exception, try the next provider
                        continue;
                    }
                    throw sce;
                }
            }
        }
    }
}
