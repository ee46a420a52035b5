package creators

import androidx.lifecycle.ViewModel
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import feature.FeatureFragment

/** Makes the view model of the screen [owner]; [kind] says which (2: a feature page's content model). */
class ViewModelCreator(private val kind: Int, private val owner: Any) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        2 -> {
            owner as FeatureFragment
            ContentPageViewModel()
        }
        else -> throw IllegalArgumentException("no view model of kind $kind")
    }
}
