package app.facility

import androidx.lifecycle.ViewModelProvider
import app.factory.DiViewModelFactory
import org.kodein.di.DI

/** The facility screens' dependencies: [Provider] makes their view models over the app's DI. */
object FacilityDependencies {
    class Provider(di: DI) : ViewModelProvider.Factory by DiViewModelFactory(di)
}
