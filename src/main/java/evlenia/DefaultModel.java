/*
 * Class implementing AdModel that declares no members of its own.
 */
package evlenia;

public class DefaultModel implements AdModel {
}
