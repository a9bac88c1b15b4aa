package evlenia;

import com.google.firebase.perf.session.SessionManager;

/**
 * The performance module whose session manager SessionManagerFactory provides.
 */
public class PerformanceModule {
    public SessionManager providesSessionManager() {
        return SessionManager.getInstance();
    }
}
