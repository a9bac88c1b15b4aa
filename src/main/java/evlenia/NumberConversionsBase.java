/*
 * Empty class with no fields or methods; instances carry no state.
 */
package evlenia;

public class NumberConversionsBase {
}
