/* Stand-in for the mediation's AppLovin MAX banner adapter (its network module is not in this copy): MediationManager
 * registers it by class name only; with no adapter behind it, a unit of this source ends as unfilled. */
package evlenia;

public final class MaxBannerAdapter {
}
