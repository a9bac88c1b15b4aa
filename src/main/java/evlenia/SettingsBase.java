/*
 * Abstract class with no members; subclasses inherit only the type.
 */
package evlenia;

public abstract class SettingsBase {
}
