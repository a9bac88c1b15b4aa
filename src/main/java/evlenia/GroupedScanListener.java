/*
 * Interface with no members.
 */
package evlenia;

public interface GroupedScanListener {
}
