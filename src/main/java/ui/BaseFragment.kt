package ui

import android.app.Dialog
import androidx.fragment.app.Fragment

/** A fragment that shows a loading dialog while its work runs (PhotoActionCallback's last kind). */
open class BaseFragment : Fragment() {
    /** Built on the first loading and kept for the next ones. */
    @JvmField
    var loadingDialog: Dialog? = null
}
