/*
 * Hosts the center pick in a fragment: its view model is created lazily with a repository resolved
 * from the nearest DI container, and onCenterUnavailable shows an alert with only an OK button.
 */
package centerselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.link.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/** The center pick's host: a picked center that the app may not show is refused with a message. */
class CenterSelectFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    /**
     * The factory runs only when no CenterSelectViewModel is stored for this fragment yet, and it
     * resolves the repository from di at that moment.
     */
    val viewModel: CenterSelectViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CenterSelectViewModel(di.direct.instance()) as T
        }
    }

    /**
     * requireContext throws unless the fragment is attached, so call this only while it is
     * attached.
     */
    fun onCenterUnavailable() {
        ActiveAlertDialog.show(
            requireContext(),
            message = getString(R.string.center_unavailable).unify(),
            positiveText = getString(R.string.theme_ok).unify(),
        )
    }
}
