/*
 * Final, empty subclass that only inherits behavior from BaseTemplate.
 */
package evlenia;

public final class DefaultHelper extends BaseTemplate {
}
