package renvavik;

import androidx.room.Room;

import com.peltalio.browser.db.HomeRoomDB;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The stores the browser screen opens at its start: MMKV, and the history/bookmark database. Room
 * refuses HomeRoomDB's hidden (empty) name, so an in-memory database stands in.
 */
final class BrowserTestSupport {
    private BrowserTestSupport() {
    }

    static void openStores() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
    }
}
