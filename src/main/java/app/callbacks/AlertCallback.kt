package app.callbacks

import android.app.Activity

/**
 * An alert button's action; kind picks it. Kind 1 is the splash's rooted-device alert: dismissing
 * it closes the app, which does not run on a rooted device.
 */
class AlertCallback(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            (target as Activity).finishAffinity()
        }
    }
}
