/* Stand-in for the mediation's AdMob app-open adapter under this name (GoogleAppOpenSplashAdapter holds an
 * AdMob app-open adapter but does not compile yet): MediationManager registers it by class name only;
 * with no adapter behind it, a unit of this source ends as unfilled. */
package evlenia;

public final class AdmobAppOpenAdapter {
}
