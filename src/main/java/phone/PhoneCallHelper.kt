package phone

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Opens the dialer with a phone number for a screen ([owner]) while the screen is shown; when no
 * app can dial, [onNoDialer] is told the number.
 */
class PhoneCallHelper(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val onNoDialer: (Context, String) -> Unit,
) {
    fun dial(number: String) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
        } catch (e: ActivityNotFoundException) {
            onNoDialer(context, number)
        }
    }
}
