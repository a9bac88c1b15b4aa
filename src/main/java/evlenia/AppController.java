/*
 * Empty interface with no members.
 */
package evlenia;

public interface AppController {
}
