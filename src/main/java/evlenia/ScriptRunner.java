/*
 * Empty class with no members; its instances carry no state or behavior.
 */
package evlenia;

public class ScriptRunner {
}
