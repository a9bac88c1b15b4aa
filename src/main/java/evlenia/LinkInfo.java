package evlenia;

import java.util.HashMap;

public class LinkInfo {

    public HashMap<String, String> attributes;
    public String url;
    public String label;


    public int priority;
    // The scans' walk entry (FileScanner2, TaskRunner, the media loaders): its depth, SAF uri or path, and what it was found to be
    public int position;
    public android.net.Uri uri;
    public String title;
    public MediaEntry media;
    public boolean isExternal, isPinned, isLocked, isNew, isDocument, isChecked, isAudio, isCached, isDisabled,
            isEnabledFlag, isExcluded, isHidden, isLibrary, isMedia, isRoot, isTemp, isVisible;

    public LinkInfo() {
    }


    public LinkInfo(HashMap<String, String> attributes, String label, int priority, String url, short urlLength) {
        this.attributes = attributes;
        this.label = label;
        this.priority = priority;
        this.url = url;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
