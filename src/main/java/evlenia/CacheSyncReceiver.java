package evlenia;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressLint("LongLogTag")
public class CacheSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            ArrayList<String> siteHashes = extras.getStringArrayList(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (siteHashes == null) {
                return;
            }

            @SuppressWarnings("unchecked") HashMap<String, ArrayList<CacheEntry2.Entry>> peerEntries =
                    (HashMap<String, ArrayList<CacheEntry2.Entry>>) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long versionMs = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

            Map<String, Map> newEntriesBySite = new HashMap<>();
            HashMap<String, String> newValues = new HashMap<>();

            for (String site : siteHashes) {
                SQLiteDatabase database = CacheDatabase.shared.getDatabase();
                Map existing;
                if (database == null) {
                    existing = new HashMap<>();
                } else {
                    HashMap loaded = new HashMap<>();
                    Cursor cursor = null;
                    String table = StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        String[] columns = new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})};
                        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                        cursor = database.query(table, columns, selection,
                                new String[]{Base64.encodeToString(KeyHasher.hash(site.getBytes()), 0),
                                        "" + versionMs}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                loaded.put(cursor.getString(0), CacheEntry2.fromBlob(cursor.getBlob(1)));
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception ignored) {
                        // A failed read keeps whatever rows were loaded so far
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    existing = loaded;
                }
                Map merged = new HashMap<>(existing);

                ArrayList<CacheEntry2.Entry> peerSiteEntries = peerEntries.get(site);
                if (peerSiteEntries != null) {
                    for (CacheEntry2.Entry newEntry : peerSiteEntries) {
                        merged.put(newEntry.key, newEntry.value);
                        newValues.put(newEntry.key, newEntry.value);
                    }
                }

                if (!merged.isEmpty()) {
                    newEntriesBySite.put(site, merged);
                }

                Map cacheSnapshot = PrefStore.cache.snapshot();

                for (String key : (Set<String>) existing.keySet()) {
                    if (cacheSnapshot.containsKey(key)) {
                        PrefStore.cache.put(key, existing.get(key));
                    }
                    PrefStore.missingKeys.remove(key);
                }
            }

            PrefStore.putAll(newValues);

            for (String site : newEntriesBySite.keySet()) {
                Map finalEntries = newEntriesBySite.get(site);
                synchronized (EventBroadcaster.listenersByName) {
                    HashSet<EventCallbacks.Listener> listeners = (HashSet<EventCallbacks.Listener>) EventBroadcaster.listenersByName.get(site);
                    if (listeners != null) {
                        for (EventCallbacks.Listener listener : listeners) {
                            listener.onEvent(site, finalEntries);
                        }
                    }

                    HashSet<EventCallbacks.Listener> globalListeners = (HashSet<EventCallbacks.Listener>) EventBroadcaster.listenersByName.get(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                    if (globalListeners != null) {
                        for (EventCallbacks.Listener listener : globalListeners) {
                            listener.onEvent(site, finalEntries);
                        }
                    }
                }
            }
        }
    }
}
