package com.pelvivio.lib.arch.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** A LiveData whose value reaches one observer once (an event, not a state). */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value -> onEventChanged(this, observer, value) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        /** The observer's body: the value reaches the observer once per set. */
        @JvmStatic
        fun <T> onEventChanged(event: SingleLiveEvent<T>, observer: Observer<in T>, value: T): Unit {
            if (event.pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }
}
