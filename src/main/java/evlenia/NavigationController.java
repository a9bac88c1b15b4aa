/*
 * An empty class; only its implicit public no-argument constructor exists.
 */
package evlenia;

public class NavigationController {
}
