/* Stand-in for Firebase Performance's com.google.firebase.perf.session.SessionManager (no Firebase
 * here): the one instance, with no session behind it. */
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
