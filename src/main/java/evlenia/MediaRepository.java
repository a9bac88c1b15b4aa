package evlenia;

import com.manage.file.db.bean.MediaNotifyItemBean;

/**
 * The media item MainContentLoader shows. Its source (the rocket media loader, a coroutine
 * loader of the media records) is not in the build yet: until it is, no item is found and the callback
 * gets null (MainContentLoader then keeps what it has).
 */
public class MediaRepository {
    public interface ItemCallback {
        void onItem(MediaNotifyItemBean item);
    }

    public void loadItemAsync(ItemCallback callback) {
        callback.onItem(null);
    }
}
