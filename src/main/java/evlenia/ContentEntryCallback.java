/*
 * Receives an entry from CustomContentManager.advance, stores a non-null entry on the task's
 * loader, marks content as loaded and starts caching the entry's image.
 */
package evlenia;

import com.manage.file.db.bean.CustomContentEntity;

public class ContentEntryCallback implements CustomContentManager.ContentCallback {
    public final ContentLoadTask task;

    public ContentEntryCallback(ContentLoadTask task) {
        this.task = task;
    }

    @Override
    public void onEntry(CustomContentEntity customForm) {
        // A null entry leaves the loader's contentLoaded flag and content untouched.
        if(customForm==null)return;
        task.loader.contentLoaded=true;
        task.loader.content=customForm;
        task.loader.loadImage(task.context,StringDecoder.decode(new byte[]{}, new byte[]{}),task.loader.content.getImg_url());
    }
}
