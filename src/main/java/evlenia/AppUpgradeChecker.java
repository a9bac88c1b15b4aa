/*
 * Adds nothing to FirstRunChecker and inherits all of its behaviour unchanged.
 */
package evlenia;

public class AppUpgradeChecker extends FirstRunChecker {
}
