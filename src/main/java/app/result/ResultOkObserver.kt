package app.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Opens screens for a result under [key] once its owner is created, and tells [listener] when one
 * closes with RESULT_OK; other results are dropped.
 */
class ResultOkObserver(
    private val key: String,
    private val listener: ResultOkListener,
    private val registry: ActivityResultRegistry,
) : LifecycleEventObserver {
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) return
        launcher = registry.register(key, owner, ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) listener.onResultOk()
        }
    }

    fun launch(intent: Intent) = launcher.launch(intent)
}
