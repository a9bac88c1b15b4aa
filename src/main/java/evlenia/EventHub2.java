/*
 * Keeps listeners per event name under the listeners map's monitor. It starts the subclass's work
 * when a listener is added and stops it once no listener remains on any event. dispatchEvent
 * launches a Deliver per listener on the main dispatcher. Subclasses supply onStart and onStop,
 * and may override shouldDispatch and currentParams to send a new listener an immediate event.
 * start and stopIfIdle lock on the hub itself and are called while the map lock is held, so the
 * order is map, then hub.
 */
package evlenia;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nAbsSupervision.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AbsSupervision.kt\ncom/manage/file/monitor/AbsSupervision\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,108:1\n1855#2,2:109\n*S KotlinDebug\n*F\n+ 1 AbsSupervision.kt\ncom/manage/file/monitor/AbsSupervision\n*L\n98#1:109,2\n*E\n")
public abstract class EventHub2 {
    @NotNull
    public final ArrayMap<String, ArraySet<EventListener>> listeners = new ArrayMap<>();
    /**
     * Volatile for reads outside the lock. Writes happen only inside the synchronized start and
     * stopIfIdle.
     */
    public volatile boolean started;

    @Nullable
    public Bundle currentParams() {
        return null;
    }

    public boolean shouldDispatch(@NotNull String event) {
        return false;
    }

    public abstract void onStart();

    public abstract void onStop();

    public final void addListener(@NotNull String event, @NotNull EventListener listener) {

        Object lock = this.listeners;
        synchronized(lock) {
            ArraySet<EventListener> existing = this.listeners.get(event);
            ArraySet<EventListener> set;
            if(existing == null) {
                set = new ArraySet<>();
                this.listeners.put(event, set);
            } else {
                set = existing;
            }

            set.add(listener);
            // Called on every add, but onStart runs only when the hub is not already started.
            this.start();
            if(this.shouldDispatch(event)) {
                // Mask 3 leaves the context and start arguments at their defaults. The Dispatch
                // runs later on main, not within this call.
                BuildersKt.launch$default(DispatcherProvider.scopeFor(Dispatchers.getMain()), null, null, new Dispatch(listener, event, this, null), 3, null);
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    // Drops the listener from every event and forgets events left without listeners.
    public final void removeListener(@NotNull EventListener listener) {

        Object lock = this.listeners;
        boolean idle;
        synchronized(lock) {
            // Emptied keys are collected and removed after the loop, so the map is not changed
            // while its entry iterator is open.
            ArrayList<String> emptyEvents = new ArrayList<>();
            int count = 0;

            int total;
            // count sums the sizes left after removal. For example, with a:[L] and b:[L,M],
            // removing L gives 0+1 = 1, so a is dropped and the hub stays started.
            for(Iterator<Map.Entry<String, ArraySet<EventListener>>> iterator = this.listeners.entrySet().iterator(); iterator.hasNext(); count += total) {
                Map.Entry<String, ArraySet<EventListener>> entry = iterator.next();
                String key = entry.getKey();
                ArraySet<EventListener> set = entry.getValue();
                set.remove(listener);
                if(set.isEmpty()) {
                    emptyEvents.add(key);
                    total = 0;
                } else {
                    total = set.size();
                }
            }

            Iterator<String> keys = emptyEvents.iterator();

            while(keys.hasNext()) {
                String key = keys.next();
                this.listeners.remove(key);
            }

            Unit unit = Unit.INSTANCE;
            idle = count == 0;
            this.stopIfIdle(idle);
        }
    }

    /**
     * Removes the listener from one event only, but counts the listeners left across all events.
     * For example, with a:[L] and b:[M], removeListenerFor(a, L) gives total 1, drops a and keeps
     * the hub started.
     */
    public final void removeListenerFor(@NotNull String event, @NotNull EventListener listener) {
        boolean idle;
        synchronized(this.listeners) {
            boolean remaining = false;
            int total = 0;
            Iterator<Map.Entry<String, ArraySet<EventListener>>> iterator = this.listeners.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, ArraySet<EventListener>> entry = iterator.next();
                String k = entry.getKey();
                ArraySet<EventListener> set = entry.getValue();
                if(Intrinsics.areEqual(k, event)) {
                    set.remove(listener);
                    if(set.isEmpty()) {
                        remaining = true;
                    }
                }

                total += set.size();
            }

            if(remaining) {
                this.listeners.remove(event);
            }

            Unit unit = Unit.INSTANCE;
            idle = total == 0;
            this.stopIfIdle(idle);
        }
    }

    /**
     * Idempotent: repeated calls while started do nothing.
     */
    public final synchronized void start() {
        if(!this.started) {
            this.started = true;
            this.onStart();
        }
    }

    /**
     * onStop runs before the flag clears, and only when the hub is both idle and started.
     */
    public final synchronized void stopIfIdle(boolean isIdle) {
        if(isIdle && this.started) {
            this.onStop();
            this.started = false;
        }
    }

    /**
     * Does nothing when the event has no set. Every listener's Deliver shares the same params
     * Bundle, and delivery happens later on main.
     */
    public final void dispatchEvent(@NotNull String event, @Nullable Bundle params) {
        Object lock = this.listeners;
        synchronized(lock) {
            ArraySet<EventListener> set = this.listeners.get(event);
            if(set != null) {
                Iterator<EventListener> iterator = set.iterator();

                while(iterator.hasNext()) {
                    EventListener l = iterator.next();
                    BuildersKt.launch$default(DispatcherProvider.scopeFor(Dispatchers.getMain()), null, null, new Deliver(l, event, params, null), 3, null);
                }

                Unit unit = Unit.INSTANCE;
            }

        }

    }

    // Default-argument bridge: bit 1 of the mask means params was left out.
    public static void dispatchEvent$default(EventHub2 hub, String event, Bundle params, int mask, Object marker) {
        // A non-null marker is rejected. For example, with mask 2 the params become null even if a
        // value was passed.
        if(marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if((mask & 2) != 0) {
                params = null;
            }

            hub.dispatchEvent(event, params);
        }
    }
}
