/*
 * Callback contract for history and related events: clearing, per-entry changes such as adds,
 * deletes, pins, moves and visibility, opened URLs, search setting changes, and download outcomes.
 * Implementers must handle every method.
 */
package evlenia;

import com.peltalio.browser.db.HistoryBean;

public interface HistoryListener {
    void onClear();
    void onItemDeleted(HistoryBean entry);
    void onItemAdded(HistoryBean entry);
    void onItemSelected(HistoryBean entry);
    void onUrlOpened(String url);
    void onItemUpdated(HistoryBean entry);
    void onItemRenamed(HistoryBean entry);
    void onItemMoved(HistoryBean entry);
    void onItemPinned(HistoryBean entry);
    void onItemUnpinned(HistoryBean entry);
    void onItemChecked(HistoryBean entry);
    void onItemExpanded(HistoryBean entry);
    void onItemCollapsed(HistoryBean entry);
    void onItemShown(HistoryBean entry);
    void onItemLongPressed(HistoryBean entry);
    void onItemRestored(HistoryBean entry);
    void onItemHidden(HistoryBean entry);
    void onSearchChanged(Settings settings);
    void onSearchStarted(Settings settings);
    /**
     * Success and failure both carry the same URL, path and two long counters.
     */
    void onDownloadComplete(String url, String path, long total, long received);
    void onDownloadFailed(String url, String path, long total, long received);
}
