/*
 * Concrete SettingsBase that adds nothing of its own.
 */
package evlenia;

public final class DefaultSettings extends SettingsBase {
}
