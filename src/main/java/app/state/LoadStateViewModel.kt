package app.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model whose page shows a spinner while [loading] is true (app/callbacks ResultHandler2 kind 4 posts it). */
open class LoadStateViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean?>()
}
