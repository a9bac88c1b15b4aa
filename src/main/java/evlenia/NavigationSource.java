/*
 * Contract exposing an optional primary record, optional header and footer resources, and a
 * refresh action.
 */
package evlenia;

public interface NavigationSource {
    @NullableValue
    Snapshot getPrimaryRecord();

    @NullableValue
    CacheConfigs.CachedResource getHeaderColor();

    @NullableValue
    CacheConfigs.CachedResource getFooterColor();

    void refresh();
}
