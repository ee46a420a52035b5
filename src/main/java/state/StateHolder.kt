package state

import androidx.lifecycle.MutableLiveData

/** A yes/no state a screen observes (CallbackDispatcher kind 5 posts to it). */
class StateHolder {
    val liveData = MutableLiveData<Boolean?>()
}
