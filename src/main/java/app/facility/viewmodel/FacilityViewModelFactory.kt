package app.facility.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI

/**
 * Builds a view model through its constructor that takes the DI (FacilityViewModel). The screen
 * hosting the facilities tab binds it as the ViewModelProvider.Factory that the tab's
 * `viewModels { direct.instance() }` asks its closest DI for.
 */
class FacilityViewModelFactory(private val di: DI) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(DI::class.java).newInstance(di)
}
