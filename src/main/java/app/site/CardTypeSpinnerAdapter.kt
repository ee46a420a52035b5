package app.site

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import sites.ListViewModel

/** Builds the site picker's view model (ProviderFactory kind 2) on the centers repository of the picker's DI. */
class CardTypeSpinnerAdapter(private val di: DI) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ListViewModel(di.direct.instance()) as T
}
