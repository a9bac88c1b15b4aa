/*
 * Empty class; instances carry no state.
 */
package evlenia;

public class BaseRecord {
}
