package evlenia;

public interface HistoryListener {
    void onClear();
    void onItemDeleted(HistoryEntry entry);
    void onItemAdded(HistoryEntry entry);
    void onItemSelected(HistoryEntry entry);
    void onUrlOpened(String url);
    void onItemUpdated(HistoryEntry entry);
    void onItemRenamed(HistoryEntry entry);
    void onItemMoved(HistoryEntry entry);
    void onItemPinned(HistoryEntry entry);
    void onItemUnpinned(HistoryEntry entry);
    void onItemChecked(HistoryEntry entry);
    void onItemExpanded(HistoryEntry entry);
    void onItemCollapsed(HistoryEntry entry);
    void onItemShown(HistoryEntry entry);
    void onItemLongPressed(HistoryEntry entry);
    void onItemRestored(HistoryEntry entry);
    void onItemHidden(HistoryEntry entry);
    void onSearchChanged(Settings settings);
    void onSearchStarted(Settings settings);
    void onDownloadComplete(String url, String path, long total, long received);
    void onDownloadFailed(String url, String path, long total, long received);
}
