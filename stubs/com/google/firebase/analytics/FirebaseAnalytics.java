// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): only the type
// that evlenia/WorkerPool's constructor names; it calls no member.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
