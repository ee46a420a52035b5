package app.facility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The bindings of the center and facility screens: the customer's centers ([CenterRepo]) and the
 * view model factory that `viewModels { direct.instance() }` asks for (it builds a view model
 * through its constructor that takes the DI, e.g. FacilityViewModel).
 */
object FacilityModule {
    val module = DI.Module("facility") {
        bind<CenterRepo>() with singleton { CenterRepo(instance(), instance()) }
        bind<ViewModelProvider.Factory>() with provider {
            val di = di
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    modelClass.getConstructor(DI::class.java).newInstance(di)
            }
        }
    }
}
