/*
 * Joins BaseContract and ExtensionContract into one type, adding no members.
 */
package evlenia;

public interface CombinedContract extends BaseContract, ExtensionContract {}
