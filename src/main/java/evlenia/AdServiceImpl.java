/*
 * Exposes a binder whose every method forwards to a shared ServiceDataManager, which is attached
 * when a context arrives and released on destroy. Binder calls reach the manager only after
 * attachContext has run. Before that, and after onDestroy, they answer false, an empty string or a
 * null list, or do nothing. onBind hands out the same binder for every intent.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public class AdServiceImpl implements AdServiceContract {

    // Every call is forwarded to the manager; without one it answers with an empty result.
    public IDataService.Stub binder = new IDataService.Stub() {
        @Override
        public boolean isAvailable(String str) {
            if (AdServiceImpl.this.manager != null) {
                return AdServiceImpl.this.manager.isAvailable(str);
            }
            return false;
        }

        @Override
        public void dispatch(DataItem item) {
            if (AdServiceImpl.this.manager != null) {
                AdServiceImpl.this.manager.dispatch(item);
            }
        }

        @Override
        public String lookupLabel(String str) {
            return AdServiceImpl.this.manager != null ? AdServiceImpl.this.manager.lookupLabel(str) : "";
        }

        @Override
        public List<WordItem> getWords() {
            if (AdServiceImpl.this.manager != null) {
                return AdServiceImpl.this.manager.getWords();
            }
            // List-returning calls give null rather than an empty list when no manager is
            // attached, so callers must check for null.
            return null;
        }

        @Override
        public List<MenuItem2> getItems(String str) {
            if (AdServiceImpl.this.manager != null) {
                return AdServiceImpl.this.manager.getItems(str);
            }
            return null;
        }

        @Override
        public List<RecordItem> queryRecords(String str) {
            if (AdServiceImpl.this.manager != null) {
                return AdServiceImpl.this.manager.queryRecords(str);
            }
            return null;
        }

        @Override
        public String lookupValue(String str) {
            // String lookups fall back to an empty string, never null.
            return AdServiceImpl.this.manager != null ? AdServiceImpl.this.manager.lookupValue(str) : "";
        }

        @Override
        public List<EntryItem> queryEntries(String str) {
            if (AdServiceImpl.this.manager != null) {
                return AdServiceImpl.this.manager.queryEntries(str);
            }
            return null;
        }

        @Override
        public List<WordItem> queryWords(String str) {
            if (AdServiceImpl.this.manager != null) {
                return AdServiceImpl.this.manager.queryWords(str);
            }
            return null;
        }

        @Override
        public void enqueueItem(DataItem item) {
            if (AdServiceImpl.this.manager != null) {
                AdServiceImpl.this.manager.enqueueItem(item);
            }
        }
    };
    public Context context = null;
    public static final boolean DEBUG = false;

    public static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until attachContext and becomes null again in onDestroy; the binder's fallbacks
     * depend on this.
     */
    public ServiceDataManager manager = null;

    @Override
    public boolean isBindable(Intent intent) {
        // Binding is accepted for any intent.
        return true;
    }

    @Override
    public void attachContext(Context context) {
        // The application context is stored instead of the given one, so the field does not hold
        // on to the calling component.
        this.context = context.getApplicationContext();
        // Only the first attach fetches the manager; later calls keep it, though the context field
        // is overwritten each time.
        if (this.manager == null) {
            this.manager = ServiceDataManager.getInstance(this.context);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        if (this.binder != null) {
            // After this, onBind returns null until a new instance is made.
            this.binder = null;
        }
        if (this.manager != null) {
            // The manager is released before the field is cleared, so calls that arrive during
            // release may still reach it.
            this.manager.release();
            this.manager = null;
        }
    }
}
