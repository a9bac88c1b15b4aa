/*
 * Marker type that adds nothing beyond what BaseListener declares.
 */
package evlenia;

public interface BrowserListener extends BaseListener
{
}
