/*
 * Base for a long-running service whose lifecycle is run by the inner delegate object, while
 * subclasses supply only the doStart, doRun and doStop hooks. Every public Service method here
 * forwards to that delegate. The delegate's start method runs the hooks on a thread from
 * executor() in this order: doStart, notifyStarted, doRun, doStop, notifyStopped. A throw from any
 * step ends in notifyFailed, and doStop is still tried when doRun throws.
 */
package evlenia;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

@ThreadSafe
@CollectionApi
public abstract class AbstractService implements Service {

    public static final Logger logger = Logger.getLogger(AbstractService.class.getName());

    /**
     * Each execute call makes a new thread through ServiceExecutors, passing serviceName, and
     * starts it at once, so nothing is pooled and every task gets its own thread.
     */
    public Executor executor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                ServiceExecutors.newThread(serviceName(), command).start();
            }
        };
    }

    /**
     * Hook called from the delegate's prepare method; it is empty by default.
     */
    @UnstableApi
    public void onPrepare() {

    }

    public void doStart() throws Exception {
    }

    /**
     * The body of the service, run on the executor thread; once it returns, start goes on to
     * doStop and notifyStopped, so the service ends with it.
     */
    public abstract void doRun() throws Exception;

    /**
     * Runs after doRun returns and also after doRun throws, so it must cope with a service that
     * only partly ran.
     */
    public void doStop() throws Exception {
    }

    /**
     * Used to name threads and in toString; a subclass called FooService yields FooService unless
     * this is overridden.
     */
    public String serviceName() {
        return getClass().getSimpleName();
    }

    @ReturnValueIgnorable
    @Override
    public final Service startAsync() {
        delegate.startAsync();
        return this;
    }


    @Override
    public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public final State state() {
        return delegate.state();
    }

    @ReturnValueIgnorable
    @Override
    public final Service stopAsync() {
        delegate.stopAsync();
        return this;
    }

    @Override
    public final void awaitRunning() {
        delegate.awaitRunning();
    }

    @Override
    public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitRunning(timeout, unit);
    }

    @Override
    public final void awaitTerminated() {
        delegate.awaitTerminated();
    }

    @Override
    public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitTerminated(timeout, unit);
    }

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }


    @Override
    public final void addListener(Service.Listener listener, Executor executor) {
        delegate.addListener(listener, executor);
    }


    /**
     * Prints the name followed by the delegate's current state in brackets.
     */
    @Override
    public String toString() {
        return serviceName() + " [" + state() + "]";
    }

    /**
     * Built with each instance, and it serves every lifecycle call above, so subclasses can change
     * only the do* hooks and not the state handling.
     */
    public final Service delegate = new ServiceDelegate() {


        @Override
        public void prepare() {
            AbstractService.this.onPrepare();
        }

        @Override
        public final void start() {

            // The executor from executor() is wrapped with a supplier that returns serviceName, so
            // the task below runs off the caller's thread.
            ServiceExecutors.create(AbstractService.this.executor(), new NameSupplier<String>() {
                @Override
                public String get() {
                    return AbstractService.this.serviceName();
                }
            }).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AbstractService.this.doStart();
                        // Reached only after doStart returns normally; a throw from doStart skips
                        // straight to the outer catch.
                        notifyStarted();
                        // If the state is no longer running by this point, doRun is skipped and
                        // the service goes straight to doStop and notifyStopped.
                        if (isRunning()) {
                            try {
                                AbstractService.this.doRun();
                            } catch (Throwable e) {
                                try {
                                    // Cleanup is tried before the failure is reported; a doStop
                                    // error is only logged, so notifyFailed still receives the
                                    // original doRun error.
                                    AbstractService.this.doStop();
                                } catch (Exception ignored) {
                                    logger.log(
                                            Level.WARNING,
                                            "Error while attempting to shut down the service after failure.",
                                            ignored);
                                }
                                notifyFailed(e);
                                // Returning here keeps the normal doStop and notifyStopped below
                                // from running a second time.
                                return;
                            }
                        }
                        AbstractService.this.doStop();
                        notifyStopped();
                    } catch (Throwable e) {
                        // Reached when doStart, notifyStarted, the final doStop or notifyStopped
                        // throws; the failure is reported without another doStop.
                        notifyFailed(e);
                    }
                }
            });
        }

        @Override
        public String toString() {
            return AbstractService.this.toString();
        }
    };
}
