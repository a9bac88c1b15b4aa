/*
 * Keeps one shared instance that runs configuration work serially on its own HandlerThread and
 * answers most lookups from two stores. cacheStore is asked first, and localStore answers when the
 * cache result is null, empty or blank. Listener callbacks and scheduleUpdate post message 0, 1 or
 * 2: 0 resolves a status and broadcasts availability, 1 resets localStore and rebroadcasts, and 2
 * runs the Syncer. Each broadcast carries the scenario, a cache flag, the channel, whether a
 * stored time exists for that channel, and availability. Prefs holds the per-scenario times
 * written by dispatchLocal and read back in broadcastIntent.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;


public class SyncManager implements ConfigListener {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;

    public Context appContext = null;
    public MessageHandler workHandler = null;
    public SettingsStore localStore = null;
    public CacheStore cacheStore = null;
    public Syncer syncer = null;

    /**
     * Gets this as its listener and builds the Prefs keys for the per-scenario times; it is null
     * until initComponents runs.
     */
    public CachePolicyTracker tracker = null;
    /**
     * Set once, inside the synchronized getInstance.
     */
    public static SyncManager instance = null;

    public HandlerThread handlerThread = null;

    /**
     * Keeps only the application context, which outlives any Activity passed in. handlerThread is
     * still null here, so the thread always starts and workHandler is bound to its looper before
     * initComponents builds the stores.
     */
    public SyncManager(Context context) {
        appContext = context.getApplicationContext();
        if (handlerThread == null) {
            handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerThread.start();
            workHandler = new MessageHandler(handlerThread.getLooper());
        }
        initComponents();
    }

    public static synchronized SyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new SyncManager(context);
        }
        return instance;
    }

    /**
     * Creates the tracker and registers this as its ConfigListener, then builds both stores and
     * the Syncer on the application context.
     */
    public void initComponents() {
        tracker = new CachePolicyTracker(appContext);
        tracker.setListener(this);
        cacheStore = new CacheStore(appContext);
        syncer = new Syncer(appContext);
        localStore = new SettingsStore(appContext);
    }

    /**
     * With nothing stored the default is the current time, so a missing entry reads as a check
     * made just now.
     */
    public long getLastCheckTime(Context context) {
        return Prefs.getLong(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis());
    }

    @Override
    public void enqueue(ConfigInfo info) {
        // A null info or a missing handler drops the request; otherwise message 0 carries info to
        // the worker thread.
        if (workHandler != null && info != null) {
            workHandler.sendMessage(workHandler.obtainMessage(0, info));
        }
    }

    /**
     * Because lastCheckTimeOf defaults to now, a time that was never stored is not stale. For
     * example, 130000000 ms since the last check is stale, while 100000000 ms is not.
     */
    public boolean isStale(String s) {
        long lastCheck = lastCheckTimeOf(appContext, "");
        long now = System.currentTimeMillis();
        // 36 hours, or a last check time that lies in the future
        return (now - lastCheck) >= 129600000L || lastCheck > now;
    }

    /**
     * The cache answers unless it returns null or an empty list; then localStore answers and its
     * result, possibly null, is returned as is. The query methods below follow the same rule.
     */
    public List<ItemData> queryItems(String s) {
        List<ItemData> items = cacheStore.getItems(s);
        if (items == null || items.size() == 0) {
            items = localStore.getItems(s);
        }
        return items;
    }

    public List<EntryData> queryEntries(String s) {
        List<EntryData> records = cacheStore.getEntries(s);
        if (records == null || records.size() == 0) {
            records = localStore.getEntries(s);
        }
        return records;
    }

    public List<RecordData> queryRecords(String s) {
        List<RecordData> records = cacheStore.getRecords(s);
        if (records == null || records.size() == 0) {
            records = localStore.getRecords(s);
        }
        return records;
    }

    public List<WordData> queryWords() {
        List<WordData> words = cacheStore.getWords();
        if (words == null || words.size() == 0) {
            words = localStore.getWords();
        }
        return words;
    }

    public List<WordData> queryPending(String s) {
        List<WordData> pending = cacheStore.getWordsFor(s);
        if (pending == null || pending.size() == 0) {
            pending = localStore.getWordsFor(s);
        }
        return pending;
    }

    /**
     * A blank cache label falls back to localStore in the same way.
     */
    public String findLabel(String s) {
        String title = cacheStore.getLabel(s);
        if (TextUtils.isEmpty(title)) {
            title = localStore.getLabel(s);
        }
        if (TextUtils.isEmpty(title)) {
        }
        return title;
    }

    public String lookupLabel(String s) {
        String name = cacheStore.getName(s);
        if (TextUtils.isEmpty(name)) {
            name = localStore.getName(s);
        }
        if (TextUtils.isEmpty(name)) {
        }
        return name;
    }

    /**
     * arg1 carries the delay to Syncer.setDelay on the worker thread; workHandler must already
     * exist, as the constructor ensures.
     */
    public void scheduleUpdate(int delay) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = delay;
        workHandler.sendMessage(msg);
    }

    /**
     * Posts message 1 with the info's tags as the channel, or an empty channel for null info. The
     * tracker is then told directly on the calling thread, while the broadcasts come later on the
     * worker thread.
     */
    public void notifyChanged(ConfigInfo info, boolean enabled) {
        if (workHandler != null) {
            String channel = (info == null) ? "" : info.tags;
            workHandler.sendMessage(workHandler.obtainMessage(1, channel));
        }
        if (tracker != null) {
            tracker.onChanged(info, enabled);
        }
    }

    /**
     * Same as notifyChanged, except the tracker hears onUpdated.
     */
    public void notifyStore(ConfigInfo info) {
        if (workHandler != null) {
            String channel = (info == null) ? "" : info.tags;
            workHandler.sendMessage(workHandler.obtainMessage(1, channel));
        }
        if (tracker != null) {
            tracker.onUpdated(info);
        }
    }

    public void dispatchItem(ConfigInfo info) {
        if (tracker != null) {
            tracker.dispatch(info);
        }
    }

    /**
     * Returns 0 only when a package is resolved and both cacheStore and localStore report status 0
     * for it. localStore is asked only after the cache passes, so a cache status of 3 gives -1
     * without touching localStore.
     */
    public final int resolveLocalStatus(Context context) {
        String pkg = cacheStore.resolvePackage(context);
        if (TextUtils.isEmpty(pkg)) return -1;
        int cached = cacheStore.checkStatus(pkg);
        if (cached != 0) return -1;
        if (localStore == null) return -1;
        return (localStore.checkStatus(context, pkg) == 0) ? 0 : -1;
    }

    /**
     * 0 broadcasts availability, -1 and -2 broadcast unavailability, and any other code sends
     * nothing.
     */
    public final void handleStatus(int status) {
        switch (status) {
            case 0:
                broadcastAllTypes(true);
                break;
            case -2:
            case -1:
                broadcastAllTypes(false);
                break;
        }
    }

    /**
     * Each of the four PageInfo2 gates that allows its scenario sends one broadcast on the first
     * tag with includeCache false. Those that report availability therefore also record a time
     * through dispatchLocal.
     */
    public final void broadcastAllTypes(boolean available) {
        PageInfo2 control = PageInfo2.getInstance(appContext);
        String channel = PageInfo2.getInstance(appContext).getFirstTag();
        if (control.isAllowedA()) {
            broadcast(StringDecoder.decode(new byte[]{}, new byte[]{}), false, channel, available);
        }
        if (control.isAllowedC()) {
            broadcast(StringDecoder.decode(new byte[]{}, new byte[]{}), false, channel, available);
        }
        if (control.isAllowedB()) {
            broadcast(StringDecoder.decode(new byte[]{}, new byte[]{}), false, channel, available);
        }
        if (control.isAllowedD()) {
            broadcast(StringDecoder.decode(new byte[]{}, new byte[]{}), false, channel, available);
        }
    }

    public final void broadcast(String scenario, boolean includeCache, String channel, boolean available) {
        broadcastIntent(appContext, scenario, includeCache, channel, available);
    }

    public final void broadcastIntent(Context context, String scenario, boolean includeCache, String channel, boolean available) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), scenario);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), includeCache);
        TextUtils.isEmpty(AppEnv.clientId);
        if (!TextUtils.isEmpty(channel)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        // Without a tracker localTagTime stays 1 and the flag reads true; with one, a missing
        // Prefs entry gives -1 and the flag reads false.
        long localTagTime = 1;
        boolean localHasContentNow;
        if (tracker != null) {
        	localTagTime = Prefs.getLong(appContext, tracker.getTimeKeyB(channel), -1);
        } 
        localHasContentNow = (localTagTime != -1);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), localHasContentNow);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), available);
        // A failing sendBroadcast is swallowed, so the time bookkeeping below still runs.
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
        // Only direct broadcasts that report availability record times; the cache rebroadcasts of
        // message 1 never do.
        if (!includeCache && available) {
            dispatchLocal(scenario, channel);
        }
    }

    /**
     * Writes the current time under one of four tracker keys, chosen by scenario; an unmatched
     * scenario or a missing tracker writes nothing. The third key is the one broadcastIntent
     * reads, so once it is written, later broadcasts on that channel report stored content.
     */
    public final void dispatchLocal(String scenario, String channel) {
        if (tracker != null) {
            long currentTime = System.currentTimeMillis();
            if (TextUtils.equals(scenario, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            	Prefs.putValue(appContext, tracker.getTimeKeyA(channel), currentTime);
            } else if (TextUtils.equals(scenario, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            	Prefs.putValue(appContext, tracker.getTimeKeyC(channel), currentTime);
            } else if (TextUtils.equals(scenario, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            	Prefs.putValue(appContext, tracker.getTimeKeyB(channel), currentTime);
            } else if (TextUtils.equals(scenario, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            	Prefs.putValue(appContext, tracker.getTimeKeyD(channel), currentTime);
            }
        }
    }

    /**
     * Defaults to the current time when nothing is stored.
     */
    public long lastCheckTimeOf(Context context, String s) {
        return Prefs.getLong(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                System.currentTimeMillis());
    }

    /**
     * Runs on handlerThread's looper, so the three message kinds are handled one at a time off the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    public class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // When offline, the status is -1 and unavailability is broadcast without
                    // touching PageInfo2.
                    if (!NetworkUtils.isConnected(getAppContext(SyncManager.this))) {
                        applyStatus(SyncManager.this, -1);
                        return;
                    }
                    ConfigInfo obj = (ConfigInfo) message.obj;
                    // Channel and tags go into PageInfo2 before the status is resolved, because
                    // broadcastAllTypes reads its gates and first tag from there.
                    PageInfo2.getInstance(getAppContext(SyncManager.this)).setChannel(obj.channel);
                    if (!TextUtils.isEmpty(obj.tags)) {
                        PageInfo2.getInstance(getAppContext(SyncManager.this)).setTags(obj.tags);
                    } else {
                        PageInfo2.getInstance(getAppContext(SyncManager.this)).clearTags();
                    }
                    int reqCode = resolveStatus(SyncManager.this, getAppContext(SyncManager.this));
                    applyStatus(SyncManager.this, reqCode);
                    break;
                case 1:
                    // The local store is reset before the four broadcasts, which pass includeCache
                    // true and so record no times.
                    if (getLocalStore(SyncManager.this) != null) {
                        getLocalStore(SyncManager.this).reset();
                    }
                    String v = (String) message.obj;
                    broadcastOf(SyncManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), true, v, true);
                    broadcastOf(SyncManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), true, v, true);
                    broadcastOf(SyncManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), true, v, true);
                    broadcastOf(SyncManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), true, v, true);
                    break;
                case 2:
                    // When offline, the sync request is dropped, not kept for later.
                    if (!NetworkUtils.isConnected(getAppContext(SyncManager.this))) {
                        break;
                    }
                    // The delay is set and the syncer prepared before the target is read; an empty
                    // target ends the request without syncing.
                    getSyncer(SyncManager.this).setDelay(message.arg1);
                    getSyncer(SyncManager.this).prepare();
                    String rvalue = getSyncer(SyncManager.this).getTarget(getAppContext(SyncManager.this));
                    if (TextUtils.isEmpty(rvalue)) {
                        break;
                    }
                    getSyncer(SyncManager.this).sync(rvalue);
                    break;
            }
        }
    }

    /**
     * These static forwarders give MessageHandler access to the outer instance's fields and
     * methods.
     */
    public static void broadcastOf(SyncManager self, String scenario, boolean includeCache, String channel, boolean available) {
        self.broadcast(scenario, includeCache, channel, available);
    }

    public static Context getAppContext(SyncManager self) {
        return self.appContext;
    }

    public static Syncer getSyncer(SyncManager self) {
        return self.syncer;
    }

    public static SettingsStore getLocalStore(SyncManager self) {
        return self.localStore;
    }

    public static void applyStatus(SyncManager self, int code) {
        self.handleStatus(code);
    }

    public static int resolveStatus(SyncManager self, Context context) {
        return self.resolveLocalStatus(context);
    }

    /**
     * Pending messages of all three kinds are removed first, so none runs against the stores
     * released below. The thread is then interrupted, and any Error from that is ignored.
     */
    public void release() {
        if (workHandler != null) {
            workHandler.removeMessages(0);
            workHandler.removeMessages(1);
            workHandler.removeMessages(2);
        }
        if (handlerThread != null) {
            try {
                handlerThread.interrupt();
            } catch (Error ignored) {
            }
        }
        if (localStore != null) {
            localStore.release();
        }

        if (cacheStore != null) {
            cacheStore.release();
        }
        if (syncer != null) {
            syncer.release();
        }
    }

    /**
     * Whether the cache holds any keys decides which store answers alone. With keys, a miss in the
     * cache is final and localStore is not asked; with none, only localStore is asked.
     */
    public boolean isAvailable(String s) {
        List<String> managerList = cacheStore.getKeys();
        if (managerList != null && managerList.size() > 0) {
            return cacheStore.contains(s);
        }
        return localStore.contains(s);
    }

}
