package feature

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProviderFactory
import androidx.fragment.app.Fragment
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

/** A content page of a feature; its model comes from ProviderFactory's last kind. */
open class FeatureFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    val viewModel: ContentPageViewModel by viewModels { ProviderFactory(this, 7)() as ViewModelProvider.Factory }
}
