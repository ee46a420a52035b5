package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelvivio.lib.chat.database.daos.MemberOptionsDialogHandler

/**
 * A live data of one-off events: setting a value raises [flag], and only the first observer to see
 * it takes it (MemberOptionsDialogHandler's last kind lowers the flag); a value seen again after a
 * configuration change is not delivered twice.
 */
class EventGate<T> : MutableLiveData<T>() {
    @JvmField
    val flag = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val gate = MemberOptionsDialogHandler(2, this, observer)
        super.observe(owner) { gate.invoke(it) }
    }

    override fun setValue(value: T?) {
        flag.set(true)
        super.setValue(value)
    }
}
