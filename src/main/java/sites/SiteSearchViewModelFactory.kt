package sites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sitesearch.SiteSearchViewModel
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/** Builds the center search's view model for a screen, with the customer's centers from its DI. */
class SiteSearchViewModelFactory(private val owner: DIAware) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SiteSearchViewModel(owner.di.direct.instance<CenterRepo>()) as T
}
