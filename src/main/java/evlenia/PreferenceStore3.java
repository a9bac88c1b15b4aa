/*
 * Gives static access to several SharedPreferences files through
 * CachedSharedPreferences.getInstance, with names built from the process name and StringDecoder
 * output. The wrapper keeps an in-memory override map. Editor writes land there first, so reads
 * see them at once. They reach the platform file synchronously on commit, or later on one shared
 * background thread on apply. Each cached entry counts its outstanding writes and is dropped after
 * the last one is flushed, after which reads fall through to the file again.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceStore3 {

    /**
     * File name used by getNamedPrefs, getNamedEditorForDefault and therefore putIntPref; being
     * static final, it is computed once when the class initialises, from the process name at that
     * moment.
     */
    public static final String prefsName = AppEnvironment.getProcessName() + StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Edits the file named from the process name plus two decoded parts; getNamedEditor,
     * getProcessPrefs and getProcessPrefsAlt build their names with the same expression.
     */
    public static SharedPreferences.Editor getProcessNamedEditor() {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), AppEnvironment.getProcessName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .edit();
    }

    /**
     * Reads through the wrapper, so a value just staged by apply is returned before it reaches the
     * file.
     */
    public static boolean getBooleanPref(String key, boolean defaultVal) {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(key, defaultVal);
    }

    /**
     * Writes into the prefsName file; apply updates the in-memory map now and persists on the
     * background writer.
     */
    public static void putIntPref(String key, int value) {
        SharedPreferences.Editor editor = getNamedEditorForDefault();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Goes through getDefaultEditor, whose file name is built by the same expression getLongPref
     * reads from.
     */
    public static void putLongPref(String key, long value) {
        SharedPreferences.Editor e = getDefaultEditor();
        e.putLong(key, value);
        e.apply();
    }

    public static long getLongPref(String key, long defaultVal) {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(key, defaultVal);
    }

    public static SharedPreferences.Editor getNamedEditor() {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), AppEnvironment.getProcessName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .edit();
    }

    public static SharedPreferences getProcessPrefs() {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), AppEnvironment.getProcessName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static SharedPreferences getProcessPrefsAlt() {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), AppEnvironment.getProcessName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return CachedSharedPreferences
                .getInstance(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .edit();
    }

    public static SharedPreferences getDefaultPreferences() {
        return CachedSharedPreferences.getInstance(AppEnvironment.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SharedPreferences getNamedPrefs() {
        return CachedSharedPreferences.getInstance(AppEnvironment.getContext(), prefsName);
    }

    public static SharedPreferences.Editor getNamedEditorForDefault() {
        return CachedSharedPreferences.getInstance(AppEnvironment.getContext(),
                prefsName).edit();
    }

    /**
     * Only stages the value; nothing is visible or stored until the caller applies or commits this
     * editor.
     */
    public static void putIntTo(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    // --- Cache Implementation ---
    public static class CachedSharedPreferences implements SharedPreferences {
        /**
         * One thread shared by every wrapper, so queued apply writes run one after another in
         * submission order.
         */
        public static final Executor writeExecutor = Executors.newSingleThreadExecutor();
        public final Context appContext;
        public final SharedPreferences delegate;
        public final String prefsName;
        /**
         * Holds each key with unflushed writes, mapped to its newest value and the count of writes
         * still pending; the wrapper instance as a value marks the key as removed.
         */
        public final ConcurrentHashMap<String, CachedValue> cache =
                new ConcurrentHashMap<>(10);

        /**
         * Set when a clear() has been merged into the cache and reset once a write reaches the
         * file; while set, keys missing from the cache count as absent instead of being read from
         * the file.
         */
        public final AtomicBoolean clearedFlag = new AtomicBoolean(false);
        public final Object lock = new Object();

        public CachedSharedPreferences(Context context, String name, int mode) {
            appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
            prefsName = name;
            delegate = appContext.getSharedPreferences(name, mode);
        }

        // --- Cache helpers ---
        public static void release(CachedSharedPreferences prefs, String key) {
            // Drops one pending write for key: the entry is removed once its count is 1 or less,
            // otherwise replaced with the count lowered by one. Example: two unflushed applies of
            // one key give count 2; the first flush leaves 1, the second removes the entry so
            // reads go back to the file.
            synchronized (prefs) {
                if (prefs.cache.containsKey(key)) {
                    if (prefs.cache.get(key).refCount <= 1) {
                        prefs.cache.remove(key);
                    } else {
                        var old = prefs.cache.get(key);
                        prefs.cache.put(key, new CachedValue(--old.refCount, old.value));
                    }
                }
            }
        }

        /**
         * Records one more pending write and stores the newest value; an uncached key starts at
         * count 1. Both helpers lock on the wrapper, so retain and release on one wrapper do not
         * interleave.
         */
        public static void retain(CachedSharedPreferences prefs, String key, Object value) {
            synchronized (prefs) {
                if (prefs.cache.containsKey(key)) {
                    var old = prefs.cache.get(key);
                    prefs.cache.put(key, new CachedValue(++old.refCount, value));
                } else {
                    prefs.cache.put(key, new CachedValue(1, value));
                }
            }
        }

        /**
         * Wrappers by file name; weak references let an unused wrapper be collected, and
         * getInstance builds a fresh one on the next request.
         */
        public static final HashMap<String, WeakReference<SharedPreferences>>
                instances = new HashMap<>(5);

        /**
         * Returns the wrapper registered for name, creating one in private mode when none exists
         * or the old one was collected; lookup and insert share the registry lock, so concurrent
         * callers receive the same instance.
         */
        public static SharedPreferences getInstance(Context ctx, String name) {
            if (ctx == null || TextUtils.isEmpty(name)) {
                new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Context app = ctx.getApplicationContext() != null
                    ? ctx.getApplicationContext()
                    : ctx;
            synchronized (instances) {
                WeakReference<SharedPreferences> ref = instances.get(name);
                SharedPreferences prefs = ref != null ? ref.get() : null;
                if (prefs == null) {
                    prefs = new CachedSharedPreferences(app, name, Context.MODE_PRIVATE);
                    instances.put(name, new WeakReference<>(prefs));
                }
                return prefs;
            }
        }

        @Override
        public boolean contains(String key) {
            boolean inCache = cache.containsKey(key);
            // a cached value equal to this instance marks a removed key
            if (inCache && getOverrideValue(key) == this) return false;
            // After a merged clear only cached keys count; otherwise the platform file is checked
            // as well.
            return clearedFlag.get() ? inCache : inCache || delegate.contains(key);
        }

        @Override
        public SharedPreferences.Editor edit() {
            return new PendingEditor();
        }

        @Override
        public Map<String, ?> getAll() {
            // After a clear only the overrides are reported; otherwise cached values replace the
            // file's entries for the same keys.
            if (clearedFlag.get()) return getOverrideMap();
            Map<String, Object> combined = new ConcurrentHashMap<>(delegate.getAll());
            combined.putAll(getOverrideMap());
            return combined;
        }

        @Override
        public boolean getBoolean(String key, boolean def) {
            Boolean v = getOverrideOr(key, def);
            return v != null ? v : delegate.getBoolean(key, def);
        }

        @Override
        public float getFloat(String key, float def) {
            Float v = getOverrideOr(key, def);
            return v != null ? v : delegate.getFloat(key, def);
        }

        @Override
        public int getInt(String key, int def) {
            Integer v = getOverrideOr(key, def);
            return v != null ? v : delegate.getInt(key, def);
        }

        @Override
        public long getLong(String key, long def) {
            Long v = getOverrideOr(key, def);
            return v != null ? v : delegate.getLong(key, def);
        }

        @Nullable
        @Override
        public String getString(String key, @Nullable String def) {
            String v = getOverrideOr(key, def);
            return v != null ? v : delegate.getString(key, def);
        }

        @Nullable
        @Override
        public Set<String> getStringSet(String key, @Nullable Set<String> def) {
            Set<String> v = getOverrideOr(key, def);
            return v != null ? v : delegate.getStringSet(key, def);
        }


        /**
         * Copies the newest value of every cached key, removal markers included, under the wrapper
         * lock.
         */
        public final synchronized Map<String, Object> getOverrideMap() {
            ConcurrentHashMap<String, Object> overrides = new ConcurrentHashMap<>(cache.size());
            for (var e : cache.entrySet()) overrides.put(e.getKey(), e.getValue().value);
            return overrides;
        }

        public final synchronized Object getOverrideValue(String key) {
            if (cache.containsKey(key)) {
                var cv = cache.get(key);
                return cv != null ? cv.value : null;
            }
            return null;
        }

        /**
         * Resolves a cached value for the typed getters. The removal marker (this wrapper, by
         * identity) gives def, and after a clear an uncached key also gives def. Otherwise the
         * cached value is returned, or null so the caller reads the file. The unchecked cast
         * assumes the key is read with the type it was stored as.
         */
        public final <T> T getOverrideOr(String key, T def) {
            Object val = getOverrideValue(key);
            if (equals(val)) return def;
            if (clearedFlag.get()) return val != null ? (T) val : def;
            return (T) val;


        }

        public static SharedPreferences getDelegate(CachedSharedPreferences prefs) {
            return prefs.delegate;
        }


        /**
         * Listeners sit on the platform file, so they hear about writes when they reach the file,
         * not when values enter the cache.
         */
        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            delegate.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            delegate.unregisterOnSharedPreferenceChangeListener(listener);
        }

        /* --- PendingEditor --- */
        public final class PendingEditor implements SharedPreferences.Editor {
            /**
             * Values staged since the last apply or commit; null and the wrapper instance both
             * mean removal.
             */
            public final Map<String, Object> pendingValues = new HashMap<>();
            /**
             * Receives every put, remove and clear as it is made, so its commit writes all of
             * them.
             */
            public SharedPreferences.Editor delegateEditor = null;
            /**
             * Set by clear() so the next merge empties the cache before adding staged values.
             */
            public boolean cleared = false;

            public PendingEditor() {
                delegateEditor = CachedSharedPreferences.getDelegate(CachedSharedPreferences.this).edit();
            }

            @Override
            public synchronized void apply() {
                // Only the snapshot's keys matter later; the task reads values from the cache, so
                // a newer write to the same key made before it runs is the one stored.
                Map<String, Object> snapshot = new HashMap<>(pendingValues);
                // Merging before queuing makes new values visible to readers ahead of the
                // background write.
                mergeIntoCache(snapshot);
                pendingValues.clear();
                // On the shared writer, copies each snapshot key's newest cached value into the
                // platform editor (removing the key for the marker), releases one pending count
                // per key, then commits.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        clearedFlag.set(false);

                        for (Map.Entry<String, Object> entry : snapshot.entrySet()) {
                            String key = entry.getKey();
                            Object value = getOverrideValue(key);
                            if (value != null) {
                                if (value instanceof String) {
                                    delegateEditor.putString(key, (String) value);
                                } else if (value instanceof Integer) {
                                    delegateEditor.putInt(key, (Integer) value);
                                } else if (value instanceof Boolean) {
                                    delegateEditor.putBoolean(key, (Boolean) value);
                                } else if (value instanceof Float) {
                                    delegateEditor.putFloat(key, (Float) value);
                                } else if (value instanceof Long) {
                                    delegateEditor.putLong(key, (Long) value);
                                } else if (value instanceof Set) {
                                    delegateEditor.putStringSet(key, (Set<String>) value);
                                } else if (value instanceof CachedSharedPreferences) {
                                    delegateEditor.remove(key);
                                }
                                release(CachedSharedPreferences.this, key);
                            }
                        }
                        // Synchronous on the writer thread, so the next queued task starts only
                        // after this write completes.
                        delegateEditor.commit();
                    }
                };
                writeExecutor.execute(task);
            }

            /**
             * Discards staged values and clears the platform editor; the cache itself is emptied
             * by mergeIntoCache at the next apply or commit.
             */
            @Override
            public synchronized SharedPreferences.Editor clear() {
                cleared = true;
                pendingValues.clear();
                delegateEditor.clear();
                return this;
            }

            /**
             * Merges into the cache, writes the platform file on the calling thread, then releases
             * one count per staged key; returns the platform commit's result.
             */
            @Override
            public synchronized boolean commit() {
                Map<String, Object> snapshot = new HashMap<>(pendingValues);
                mergeIntoCache(snapshot);
                pendingValues.clear();
                boolean result = delegateEditor.commit();
                cleared = false;
                clearedFlag.set(false);
                for (String key : snapshot.keySet()) release(CachedSharedPreferences.this, key);
                return result;
            }

            /**
             * Each put stages the value for the cache and mirrors it into the platform editor, so
             * either apply or commit finds it.
             */
            @Override
            public synchronized SharedPreferences.Editor putBoolean(String key, boolean value) {
                pendingValues.put(key, value);
                delegateEditor.putBoolean(key, value);
                return this;
            }

            @Override
            public synchronized SharedPreferences.Editor putFloat(String key, float value) {
                pendingValues.put(key, value);
                delegateEditor.putFloat(key, value);
                return this;
            }

            @Override
            public synchronized SharedPreferences.Editor putInt(String key, int value) {
                pendingValues.put(key, value);
                delegateEditor.putInt(key, value);
                return this;
            }

            @Override
            public synchronized SharedPreferences.Editor putLong(String key, long value) {
                pendingValues.put(key, value);
                delegateEditor.putLong(key, value);
                return this;
            }

            @Override
            public synchronized SharedPreferences.Editor putString(String key, @Nullable String value) {
                // A null string is staged as null, which mergeIntoCache turns into the removal
                // marker.
                pendingValues.put(key, value);
                delegateEditor.putString(key, value);
                return this;
            }

            @Override
            public synchronized SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> value) {
                pendingValues.put(key, value);
                delegateEditor.putStringSet(key, value);
                return this;
            }

            @Override
            public synchronized SharedPreferences.Editor remove(String key) {
                // Removing a key staged in this editor only unstages it; otherwise the marker is
                // staged so readers stop seeing the file's value before the write lands.
                if (pendingValues.containsKey(key)) {
                    pendingValues.remove(key);
                } else {
                    // the preferences instance itself marks the key as removed
                    pendingValues.put(key, CachedSharedPreferences.this);
                }
                delegateEditor.remove(key);
                return this;
            }

            /**
             * Under lock, a pending clear() first empties the cache and sets clearedFlag; then
             * each staged key is retained, with null mapped to the marker. Example: putInt("a", 3)
             * then remove("b") leaves a→3 and b→marker, each with one more pending count.
             */
            public final void mergeIntoCache(Map<String, Object> snapshot) {
                synchronized (lock) {
                    if (cleared) {
                        synchronized (CachedSharedPreferences.this){
                            if(!CachedSharedPreferences.this.cache.isEmpty())
                                CachedSharedPreferences.this.cache.clear();
                        }
                        cleared = false;
                        clearedFlag.set(true);
                    }
                    for (Map.Entry<String, Object> entry : snapshot.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value == this || value == null)
                            retain(CachedSharedPreferences.this, key,
                                    CachedSharedPreferences.this);
                        else retain(CachedSharedPreferences.this, key, value);
                    }
                }
            }
        }

        /**
         * One cache entry: the newest value for a key and how many staged writes for it are still
         * unflushed.
         */
        public static class CachedValue {
            public int refCount;
            public Object value;

            public CachedValue(int refCount, Object value) {
                this.refCount = refCount;
                this.value = value;
            }
        }
    }

}
