package app.callbacks

import android.app.Activity

/** An alert button's action; kind 1 closes the activity (the splash's rooted-device alert). */
class AlertCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as Activity).finish()
        }
    }
}
