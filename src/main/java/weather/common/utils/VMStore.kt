/*
 * Hands one ViewModelStore to any number of lifecycle owners, creating it lazily on the first
 * getViewModelStore call. Each register adds an observer that removes its owner on ON_DESTROY.
 */
package weather.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A ViewModelStore shared by several owners: it is cleared once the last registered owner is
 * destroyed.
 */
class VMStore : ViewModelStoreOwner {
    private val bindTargets = ArrayList<LifecycleOwner>()
    private var vmStore: ViewModelStore? = null

    fun register(host: LifecycleOwner) {
        // Registering an owner twice is ignored, so it gets only one observer and one list entry.
        if (bindTargets.contains(host)) return
        bindTargets.add(host)
        host.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                bindTargets.remove(source)
                // With A and B registered, destroying A keeps the store and destroying B clears
                // it; a later getViewModelStore then makes a new empty one.
                if (bindTargets.isEmpty()) {
                    vmStore?.clear()
                    vmStore = null
                }
            }
        })
    }

    override fun getViewModelStore(): ViewModelStore {
        if (vmStore == null) vmStore = ViewModelStore()
        return vmStore!!
    }
}
