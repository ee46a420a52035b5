package center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sitesearch.SiteSearchViewModel
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/** Makes the center picker's search view model over the DI's centers (handlers.ResolverAction kind 4, for CenterTheme). */
class CenterViewModel(private val di: DI) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SiteSearchViewModel(di.direct.instance<CenterRepo>()) as T
}
