package app.dispatch

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvivio.lib.biz.chat.GroupSettingsFragment

/** A posted step, chosen by [kind], run against [target]. */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The group settings sheet after its member list changed: opened fully again to fit it.
            0 -> ((target as GroupSettingsFragment).dialog as? BottomSheetDialog)?.behavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
