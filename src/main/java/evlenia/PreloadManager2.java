/*
 * Runs a preload pass over a request's tree nodes. startPreload stores the caller's callback
 * softly, reports start, hands an EventDispatchTask for the same items to a new thread, then
 * converts each node into ScanRules, summing their sizes and loading each through a RuleLoader
 * until all are done or stopped is set. It then reports finish with the total and launches a
 * PostPreloadTask coroutine. preload is a hand-written suspending function that polls once a
 * second until scanning ends, and extractNames picks one name source from a rule.
 */
package evlenia;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 管理预加载流程，协调规则解析、数据加载与状态通知。
 */
public final class PreloadManager2 {

    /**
     * Cleared at each startPreload and checked before every node and every rule; volatile so a
     * write from another thread is seen by the running loops.
     */
    public volatile boolean stopped;
    /**
     * Soft reference, so the callback may be collected; each use re-reads it and skips the call
     * when get returns null.
     */
    public @MayBeNull SoftReference<PreloadCallback> callback;
    public final @NeverNull PreloadLock lock = new PreloadLock();

    /**
     * Uses only the first non-null source: excluded names resolved through HostResolver with the
     * context, else names as-is, else fallback; all three null gives an empty list. For example,
     * excluded [a] with names [b] gives [resolve(a)] and ignores b.
     */
    public final ArrayList<String> extractNames(Context contextCtx, ScanRule params) {
        ArrayList<String> nameList = new ArrayList<>();
        Iterable excludedIter = params.excluded;
        Iterable namesIter;
        
        if (excludedIter != null) {
            Iterator iter = excludedIter.iterator();
            while (iter.hasNext()) {
                String name = (String) iter.next();
                String resolved = HostResolver.INSTANCE.resolve(contextCtx, name);
                nameList.add(resolved);
            }
        } else {
            namesIter = params.names;
            if (namesIter != null) {
                Iterator iter = namesIter.iterator();
                while (iter.hasNext()) {
                    String name = (String) iter.next();
                    nameList.add(name);
                }
            } else {
                Iterable fallbackIter = params.fallback;
                if (fallbackIter != null) {
                    Iterator iter = fallbackIter.iterator();
                    while (iter.hasNext()) {
                        String name = (String) iter.next();
                        nameList.add(name);
                    }
                }
            }
        }
        return nameList;
    }

    public final Object preload(Continuation<? super Unit> cont) {
        // Per-call frame: result holds the value a resumed suspension delivers and label the
        // resume point; invokeSuspend sets the sign bit on label so the re-entered preload knows
        // this frame is being resumed.
        final class PreloadContinuation extends AbstractContinuation {
            public Object result;
            public int label;
            @Override
            @MayBeNull
            public final Object invokeSuspend(@NeverNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return preload(this);
            }
            public PreloadContinuation(Continuation continuation) { super(continuation); }
        }

        PreloadContinuation pc;
        // A frame is reused only when its sign bit is set, meaning a resume; clearing the bit
        // recovers the resume point. Any other continuation, including a fresh caller, gets a new
        // frame.
        if (cont instanceof PreloadContinuation) {
            pc = (PreloadContinuation)cont;
            int lbl = pc.label;
            if ((lbl & Integer.MIN_VALUE) != 0) {
                pc.label = lbl - Integer.MIN_VALUE;
            } else {
                pc = new PreloadContinuation(cont);
            }
        } else {
            pc = new PreloadContinuation(cont);
        }

        Object result = pc.result;
        Object suspended = CoroutineSingletons.getCoroutineSuspended();
        int label = pc.label;

        // Only state 0, the first entry, and state 1, after a delay, exist; any other label is an
        // error.
        if (label != 0 && label != 1) {
            String msg = ByteStringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{});
            throw new IllegalStateException(msg);
        }

        // Rethrows if the resumed delay completed with a failure.
        ResultKt.throwOnFailure(result);
        // Poll once per second while the scan is still running
        while (AppComponent.impl.isScanning()) {
            pc.label = 1;
            // When delay suspends, the marker is returned; the frame later resumes here through
            // invokeSuspend with label 1 and the loop re-checks the scan state.
            if (Delay.delay(1000L, pc) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /** 启动预加载流程。 */
    public @MayBeNull Object startPreload(@NeverNull LoadRequest request) {
        Object result = null;
        this.stopped = false;
        this.callback = new SoftReference<PreloadCallback>(request.callback);
        PreloadCallback cb = (PreloadCallback)this.callback.get();
        if (cb != null) cb.onPreloadStart();

        Context context = AppComponent.impl.getContext();
        // With no context or no items, completion is reported as size zero and not stopped, and no
        // thread or loading starts.
        if (context == null || request.items == null || request.items.isEmpty()) {
            SoftReference<PreloadCallback> ref2 = this.callback;
            PreloadCallback cb2 = (PreloadCallback)ref2.get();
            if (cb2 != null) {
                cb2.onPreloadComplete(0L, false);
                result = Unit.INSTANCE;
            }
            return (result == CoroutineSingletons.getCoroutineSuspended()) ? result : Unit.INSTANCE;
        }

        final ArrayList<TreeNode> itemsCopy = request.items;
        long total = 0L;
        // The background task gets the same item list as the loading loop below.
        ThreadsKt.newThread(false, false, null,
            ByteStringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{-68, -58}), 0,
            new EventDispatchTask(this, context, itemsCopy), 23, null);

        try {
            PreloadLock lockObj = this.lock;
            Objects.requireNonNull(lockObj);
            RuleLoader loader2 = new RuleLoader();
            Iterator itemIter = itemsCopy.iterator();
            while (itemIter.hasNext()) {
                TreeNode w = (TreeNode)itemIter.next();
                // breakOuter carries a stop seen inside the rule loop out so the node loop ends as
                // well.
                if (this.stopped) break;
                ArrayList<ScanRule> rules = NodeConverter.INSTANCE.convert(w);
                if (rules == null || rules.isEmpty()) continue;
                Iterator ruleIter = rules.iterator();
                boolean breakOuter = false;
                while (ruleIter.hasNext()) {
                    ScanRule rule = (ScanRule)ruleIter.next();
                    try {
                        if (this.stopped) { breakOuter = true; break; }
                        // The size is added before loading, so a rule whose load throws still
                        // counts; rules of size 100 and 50 where the second fails give a total of
                        // 150, and only that rule is skipped.
                        total += rule.size;
                        loader2.load(context, rule);
                    } catch (Throwable error) {
                        continue;
                    }
                }
                if (breakOuter) break;
            }
        } catch (Throwable e) {
            // swallow
        }

        SoftReference<PreloadCallback> ref3 = this.callback;
        IntrinsicsKt.checkNotNullPointer(ref3);
        PreloadCallback cb3 = (PreloadCallback)ref3.get();
        // Finish is reported even after a stop or a swallowed error, with the total summed so far
        // and whether a stop was seen.
        if (cb3 != null) cb3.onPreloadFinish(PreloadStage.DONE, total, this.stopped);

        try {
            // Follow-up work runs as a coroutine in the app scope; a failure to launch it is
            // ignored.
            CoroutineLauncher.launch(AppScope.INSTANCE.getScope(), AppDispatchers.getDispatcher(), null,
                new PostPreloadTask(this, null), 2, null);
        } catch (Exception ignored) {
        }

        return Unit.INSTANCE;
    }
}
