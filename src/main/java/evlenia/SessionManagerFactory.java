/*
 * Supplies a SessionManager from a PerformanceModule. Each get() call delegates to the static
 * provideSessionManager, which asks the module again, with no caching. The module's result is
 * passed through Preconditions2.checkNotNull with a message stating that a non-@Nullable @Provides
 * method must not return null.
 */
package evlenia;

import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory implements ValueProvider<SessionManager> {
  public final PerformanceModule module;

  public SessionManagerFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static SessionManagerFactory create(PerformanceModule module) {
    return new SessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(PerformanceModule instance) {
    return Preconditions2.checkNotNull(instance.providesSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
