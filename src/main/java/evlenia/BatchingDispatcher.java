/*
 * Collects tracking events on a dedicated HandlerThread, then uploads them in batches of at most
 * 100 or saves them to a local cache, depending on network availability. The public entry points
 * only post Handler messages, and those messages are handled one at a time on that thread. Message
 * 1 stores an event, 11 is a delayed upload trigger, 2 and 10 persist pending or failed events,
 * and 3 merges memory and disk events into batches and hands them to DispatchUpdatesTask. Once the
 * dispatching flag is set, new events and upload triggers schedule nothing further. Subclasses
 * supply getEndpoint, which labels each upload request.
 */
package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import tracking.event.model.TrackEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BatchingDispatcher extends AbstractLabeledNode {
    public Handler handler;
    public final List<TrackEvent> events = Collections.synchronizedList(new ArrayList<TrackEvent>());
    public final List<List<TrackEvent>> batches = Collections.synchronizedList(new ArrayList<List<TrackEvent>>());
    public final List<TrackEvent> failedEvents = Collections.synchronizedList(new ArrayList<TrackEvent>());
    /**
     * This class only ever sets it to true, just before starting DispatchUpdatesTask. While it is
     * true, messages 1 and 11 skip scheduling, and message 3 still builds batches but starts no
     * new task.
     */
    public final AtomicBoolean dispatching = new AtomicBoolean(false);

    /**
     * 上传时的埋点类型
     */
    public abstract String getEndpoint();

    public BatchingDispatcher() {
        // getName() runs here, before any subclass constructor body, so an override that reads
        // subclass fields sees them uninitialized.
        HandlerThread dispatcherThread = new HandlerThread(getName());
        dispatcherThread.start();
        initHandler(dispatcherThread.getLooper());
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {//记录事件并存储
                        TrackEvent upload = (TrackEvent) msg.getData().getSerializable(TrackStringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != upload) {
                            // Capped at 800: with 800 stored, index 0 (the oldest) is dropped
                            // before the add, so the size stays 800. A null event skips the add
                            // but still reaches the scheduling check below.
                            final int MAXEVENT = 800;
                            if (events.size() >= MAXEVENT) {
                                events.remove(0);
                            }
                            events.add(upload);
                        }
                        // Without the Analytics instance and its cache nothing is scheduled, and
                        // the event just waits in memory.
                        Analytics analytics = Analytics.holder.instance;
                        if (null != analytics && null != analytics.cache) {
                            // Online, an upload runs 500 ms later; offline, events are saved to
                            // disk after 1 s. Each reschedule cancels the pending one, so a burst
                            // of events yields a single run.
                            if (!dispatching.get()) {
                                if (NetworkUtils.isNetworkAvailable(AppEnvironment.getContext())) {
                                    scheduleDispatch();
                                } else {
                                    scheduleClear();
                                }
                            }
                        }
                    }
                    break;
                    case 11: {
                        if (!dispatching.get()) {
                            boolean networkValid = NetworkUtils.isNetworkAvailable(AppEnvironment.getContext());
                            if (networkValid) {
                                // When online, a null data string schedules nothing. When offline,
                                // the data is never read and a save is scheduled anyway.
                                String updateCache = msg.getData().getString(TrackStringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (null != updateCache) {
                                    scheduleDispatch();
                                }
                            } else {
                                scheduleClear();
                            }
                        }
                    }
                    break;
                    case 2: {//保存事件到本地缓存
                        // Events are cleared only when the save reports success; on failure they
                        // stay for the next attempt.
                        if (AppUtils.saveCachedList(events, getDescription())) {
                            events.clear();
                        }
                    }
                    break;
                    case 10: {//保存上传失败的事件
                        if (AppUtils.saveCachedList(failedEvents, getDescription())) {
                            failedEvents.clear();
                        }
                    }
                    break;
                    case 3: {//按每批100条分批上传
                        List<TrackEvent> cacheList = new ArrayList<>();
                        cacheList.addAll(events);
                        // In-memory events come first, followed by those read back from the disk
                        // cache under the same description key.
                        cacheList.addAll(AppUtils.<TrackEvent>readCachedList(getDescription()));
                        int size = cacheList.size();
                        // The batch count is ceil(size / 100). For example, 250 events give 3
                        // batches: [0,100), [100,200) and the remainder [200,250). Zero events
                        // give no batches.
                        int step = Double.valueOf(Math.ceil(size * 1.0 / 100.0)).intValue();
                        for (int i = 0; i < step; i++) {
                            int next = i + 1;
                            if (next == step) {
                                List<TrackEvent> poke = new ArrayList<>();
                                for (int j = i * 100; j < size; j++) {
                                    poke.add(cacheList.get(j));
                                }
                                batches.add(poke);
                            } else {
                                List<TrackEvent> poke = new ArrayList<>();
                                for (int j = i * 100; j < next * 100; j++) {
                                    poke.add(cacheList.get(j));
                                }
                                batches.add(poke);
                            }
                        }
                        cacheList.clear();
                        // After this the events exist only in batches, and later events start a
                        // fresh in-memory list.
                        events.clear();
                        if (null != batches && batches.size() > 0) {
                            ValueCache cache = Analytics.holder.instance.cache;
                            int count = getCount();
                            if (!dispatching.get()) {
                                dispatching.set(true);
                                // batches is passed by reference, so the task works on the same
                                // synchronized list this handler appends to.
                                Executors2.executor.execute(new DispatchUpdatesTask(BatchingDispatcher.this, batches, cache, count));
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * dispatch passes the request status as the first argument and the index of the batch it
     * stopped on as the second.
     */
    public interface BatchListener {
        void onComplete(int lastId, int lastValue);
    }

    public final void enqueueEvent(TrackEvent event) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(TrackStringDecoder.decode(new byte[]{}, new byte[]{}), event);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Calling removeMessages after obtainMessage does not drop msg, because msg is not queued yet.
     * Only the newest upload trigger stays pending.
     */
    public void scheduleUpload(String data, long delay) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        handler.removeMessages(11);
        Bundle bundle = new Bundle();
        bundle.putString(TrackStringDecoder.decode(new byte[]{}, new byte[]{}), data);
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Uploads batch i, then recurses to i - 1 while the status is 0. The listener therefore fires
     * once, either with the first non-zero status or with (0, 0) after batch 0. Example: with 3
     * batches starting at 2, if batch 1 returns 5 the listener gets (5, 1) and batch 0 is not
     * sent. A null or empty batch returns without calling the listener.
     */
    public final void dispatch(List<List<TrackEvent>> batches, int i, ValueCache cache, int count, BatchListener listener) {
        List<TrackEvent> batch = batches.get(i);
        if (null != batch && batch.size() > 0) {
            AppEnvironment.getContext();
            int statusCode = HttpExecutor.executeRequest(new CompressedJsonBody(batch, getEndpoint(), "", 1, cache), new DefaultConnection()).status;
            if (statusCode != 0) {
                listener.onComplete(statusCode, i);
            } else {
                // 从最后一批向前依次上传
                if (i > 0) {
                    dispatch(batches, i - 1, cache, count, listener);
                } else {
                    listener.onComplete(statusCode, i);
                }
            }
        }
    }

    public final void scheduleDispatch() {
        // Removing first leaves one pending message 3, due 500 ms after the latest call.
        handler.removeMessages(3);
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessageDelayed(msg, 500L);
    }

    public final void scheduleClear() {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(msg, 1000L);
    }
}
