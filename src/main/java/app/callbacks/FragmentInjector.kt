package app.callbacks

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Readies a filter sheet once its view exists: it opens fully, so all its lists show. */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: Fragment) {
        val dialog = (fragment as? BottomSheetDialogFragment)?.dialog as? BottomSheetDialog ?: return
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
    }
}
