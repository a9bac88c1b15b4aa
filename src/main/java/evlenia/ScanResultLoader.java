/*
 * Collects scan results posted by enqueue, converts each bucket into a display item on a dedicated
 * HandlerThread, and reports an item through itemCallback once every leaf type under its display
 * type has arrived. selectedCounts records which type keys have been seen, and results holds
 * converted items by display type; filterPending reads selectedCounts to decide what is still
 * outstanding. dispatch then fires categoryCallback for the category, for some categories only
 * once all fast or deep scan types are recorded. clearAll drops the recorded state and any queued
 * messages.
 */
package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads scan results on a worker thread and reports them per category through the
 * callbacks passed in.
 */
public class ScanResultLoader {

    /**
     * Receives the category flag and each item; invoked from dispatch, which runs inside
     * handleMessage on the worker thread.
     */
    @NotNullable
    public final kotlin.jvm.functions.Function2<Integer, AdResult, ?> itemCallback;
    @NotNullable
    public final kotlin.jvm.functions.Function1<ScanCategory, ?> categoryCallback;
    /**
     * Type keys already processed, stored with value 1; a key is pending while absent, which reads
     * back as the default -500.
     */
    @NotNullable
    public SparseIntArray selectedCounts;
    /**
     * Converted items keyed by display type, so a later key that resolves to the same display type
     * replaces the earlier item.
     */
    @NotNullable
    public SparseArray<AdResult> results;
    @NotNullable
    public HandlerThread workerThread;
    @NotNullable
    public Handler handler;

    @NotNullable
    public static final SharedLock sharedLock = new SharedLock();
    /**
     * Static, so every loader shares it; it starts empty and lists the type keys that must all be
     * recorded before FAST_SCAN completes.
     */
    @NotNullable
    public static int[] fastScanTypes = {};
    /**
     * Static and shared like fastScanTypes; DEEP_CLEAN, BIG_FILE, DUPLICATE_FILE and APK complete
     * only when all of these keys are recorded.
     */
    @NotNullable
    public static int[] deepScanTypes = {};

    /**
     * Constructs a new {@link ScanResultLoader} object, specifying the callbacks passed in.
     *
     * @param itemCallback     Called with the category flag and each result item.
     * @param categoryCallback Called when a category is completed.
     */
    public ScanResultLoader(@NotNullable final kotlin.jvm.functions.Function2<? super Integer, ? super AdResult, ?> itemCallback,
            @NotNullable final kotlin.jvm.functions.Function1<? super ScanCategory, ?> categoryCallback) {
        this.itemCallback = (kotlin.jvm.functions.Function2<Integer, AdResult, ?>) itemCallback;
        this.categoryCallback = (kotlin.jvm.functions.Function1<ScanCategory, ?>) categoryCallback;
        selectedCounts = new SparseIntArray();
        results = new SparseArray<>();
        workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the scan config is enabled, type 106 joins both static lists, so fast and deep
        // categories also require that key to be recorded.
        if (AppComponent.impl.getScanConfig().enabled) {
            fastScanTypes = appendType(fastScanTypes, 106);
            deepScanTypes = appendType(deepScanTypes, 106);
        }
        // The thread must be started first: getLooper waits for the started thread to prepare its
        // looper, and the handler is bound to that looper so every message below runs on the
        // worker thread.
        workerThread.start();
        Looper workerLooper = workerThread.getLooper();
        handler = new Handler(workerLooper) {
            @Override
            public void handleMessage(@NotNullable Message msg) {
                // 0x10 carries a raw bucket from enqueue; 0x11 carries an already built AdResult.
                // Other codes are ignored.
                switch(msg.what) {
                    case 0x10: {
                        final int what1 = msg.arg1;
                        // Messages without an EntryState payload, or with a null bucket, are
                        // dropped with nothing recorded.
                        EntryState resultWithArgs = (msg.obj instanceof EntryState)?((EntryState)msg.obj):(null);
                        if (resultWithArgs == null) {
                            return;
                        }
                        final BucketGroup result = resultWithArgs.key;
                        final android.os.Bundle args = resultWithArgs.args;
                        final boolean requestOnly = BundleFactory.instance.isRequestOnly(args);
                        final boolean onlyAddToCache = msg.arg2 == 1;
                        if (result == null) {
                            return;
                        }
                        final int key = result.key;
                        // The bucket goes into ResultCache only when neither the args nor arg2
                        // flag it; either flag skips the store, but processing continues.
                        if (!onlyAddToCache && !requestOnly) {
                            ResultCache.instance.store(key, result);
                        }
                        // A key already recorded makes the whole message a no-op, so each key is
                        // converted and counted at most once until clearAll.
                        if (selectedCounts.get(key, -500) != -500) {
                            return;
                        }
                        // The key is marked before conversion, so it counts as arrived even when
                        // no item is produced from it.
                        selectedCounts.put(key, 1);
                        final int displayType = TreeNode.FACTORY.resolveSortIndex(key);
                        final ResultConverter converter;
                        // A non-null extra picks EXTRA; otherwise a non-empty listener list picks
                        // SECONDARY for the keys listed below and PRIMARY for all others, e.g. key
                        // 130 with listeners and no extra uses SECONDARY. With neither, no item is
                        // stored.
                        if (result.extra != null) {
                            converter = ResultConverter.EXTRA;
                        } else if (result.listeners.size() != 0) {
                            switch(key) {
                                case 116:
                                case 117:
                                case 120:
                                case 121:
                                case 128:
                                case 129:
                                case 130:
                                case 131:
                                case 132:
                                case 136:
                                case 137:
                                case 138:
                                case 139:
                                case 140:
                                case 141:
                                case 142:
                                case 143:
                                case 144:
                                case 145:
                                case 146:
                                case 147:
                                case 148:
                                case 149:
                                case 150:
                                    converter = ResultConverter.SECONDARY;
                                    break;
                                default:
                                    converter = ResultConverter.PRIMARY;
                                    break;
                            }
                        } else {
                            converter = null;
                        }
                        if (converter != null) {
                            AdResult item = converter.convert(result);
                            if (item != null) {
                                results.put(displayType, item);
                            }
                        }
                        // A display type without leaf ids is never dispatched from this path.
                        final int[] leaves = TreeNode.FACTORY.getTypeIds(displayType);
                        if (leaves != null) {
                            ArrayList<Integer> pendingTypes = filterPending(leaves);
                            // Dispatch waits for the last leaf: with leaves {a, b}, the message
                            // for a finds b pending and stops, and the message for b finds nothing
                            // pending and dispatches.
                            if (pendingTypes.isEmpty()) {
                                AdResult item = results.get(displayType);
                                // When no leaf produced an item, a zero-size placeholder is
                                // dispatched so the callbacks still fire for this display type.
                                if (item == null) {
                                    item = new AdResult();
                                    item.setDisplayType(displayType);
                                    item.setTotalSize(0L);
                                    item.setCheckedSize(0L);
                                }
                                dispatch(what1, item);
                            }
                        }
                        break;
                    }
                    case 0x11: {
                        final int what1 = msg.arg1;
                        final AdResult result = (msg.obj instanceof AdResult)?((AdResult)msg.obj):(null);
                        if (result == null) {
                            return;
                        }
                        // Marks every leaf of the item's display type as recorded and dispatches
                        // straight away, skipping the cache, conversion and the duplicate check.
                        final int[] leaves = TreeNode.FACTORY.getTypeIds(result.getDisplayType());
                        if (leaves != null) {
                            int l;
                            int type;
                            int len$ = leaves.length;
                            for (l = 0; l < len$; l++) {
                                type = leaves[l];
                                selectedCounts.put(type, 1);
                            }
                        }
                        dispatch(what1, result);
                        break;
                    }
                }
            }
        };
    }

    /**
     * Returns a new array with type at the end, leaving the input untouched; for example {} with
     * 106 gives {106}.
     */
    public final int[] appendType(int[] types, int type) {
        List<Integer> list = kotlin.collections.ArraysKt.toMutableList(types);
        list.add(Integer.valueOf(type));
        return kotlin.collections.CollectionsKt.toIntArray(list);
    }

    /**
     * Always reports the item first, then decides whether its category is finished. Flags not
     * matched below get no category callback.
     */
    public final void dispatch(int what1, AdResult result) {
        itemCallback.invoke(what1, result);
        // @formatter:off
        if (what1 == ScanCategory.DEEP_CLEAN.getFlag()) {
            if (filterPending(deepScanTypes).isEmpty()) {
                categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
            }
        } else if (what1 == ScanCategory.FAST_SCAN.getFlag()) {
            if (filterPending(fastScanTypes).isEmpty()) {
                categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
            }
        } else if (what1 == ScanCategory.WECHAT.getFlag()) {
            // This flag and the other single-source flags below complete on their first dispatched
            // item.
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.QQ.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.WHATSAPP.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.RESIDUAL.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.BIG_FILE.getFlag()) {
            if (filterPending(deepScanTypes).isEmpty()) {
                categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
            }
        } else if (what1 == ScanCategory.DUPLICATE_FILE.getFlag()) {
            if (filterPending(deepScanTypes).isEmpty()) {
                categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
            }
        } else if (what1 == ScanCategory.FACEBOOK.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.APK.getFlag()) {
            if (filterPending(deepScanTypes).isEmpty()) {
                categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
            }
        } else if (what1 == ScanCategory.LINE.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.KAKAO_TALK.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.TELEGRAM.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.VIBER.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.TIKTOK.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.YOUTUBE.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.INSTAGRAM.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.SNAPCHAT.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.MESSENGER.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.NETFLIX.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.SPOTIFY.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.PINTEREST.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.MICROSOFT_TEAMS.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.GOOGLE_MAPS.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.UBER.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.HULU.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.TWITTER.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.SKYPE.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.AIRBNB.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        } else if (what1 == ScanCategory.LINKEDIN.getFlag()) {
            categoryCallback.invoke(ScanListener2.CategoryHelper.fromFlag(what1));
        }// @formatter:on
    }

    /**
     * Returns the leaves absent from selectedCounts, in input order, with duplicates kept; an
     * empty input gives an empty list. The selectedCounts monitor is held while reading.
     */
    public final ArrayList<Integer> filterPending(final int[] leaves) {
        synchronized (selectedCounts) {
            ArrayList<Integer> pendingTypes = new ArrayList<>();
            int i;
            int leaf;
            int len$ = leaves.length;
            for (i = 0; i < len$; i++) {
                leaf = leaves[i];
                if (selectedCounts.get(leaf, -500) == -500) {
                    pendingTypes.add(Integer.valueOf(leaf));
                }
            }
            return pendingTypes;
        }
    }

    /**
     * Forgets recorded keys and converted items and removes all queued messages, since the null
     * token matches everything. ResultCache, the static type lists and the worker thread are left
     * as they are.
     */
    public final void clearAll() {
        selectedCounts.clear();
        results.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Can be called from any thread. It packs the category flag in arg1, the cache flag in arg2 as
     * 1 or 0, and the bucket with its args in an EntryState, for in-order handling on the worker
     * thread.
     */
    public final void enqueue(@NotNullable final ScanCategory categoryType, @MaybeNull final BucketGroup result,
            @MaybeNull final AdListener2 listener, final boolean onlyAddToCache, @MaybeNull final Bundle args) {
        final Message message = handler.obtainMessage();
        message.what = 0x10;
        message.arg1 = categoryType.getFlag();
        message.arg2 = onlyAddToCache?1:0;
        message.obj = new EntryState(result, args);
        message.sendToTarget();
    }

    /**
     * Empty class whose single instance is held in sharedLock.
     */
    public static final class SharedLock {}

}
