package app.toggle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** An on/off setting's state; ActionDispatcher kind 6 posts each new value. */
class ToggleViewModel : ViewModel() {
    @JvmField
    val toggleState = MutableLiveData<Boolean>()
}
