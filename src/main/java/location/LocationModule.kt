package location

import app.location.remote.LocationApi
import app.location.remote.LocationDataSource
import app.location.remote.LocationRepository
import navigation.LocationNavigator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import providers.ServiceProvider

/** The bindings of the location screens: where a location's detail comes from, and opening it. */
object LocationModule {
    val module = DI.Module("location") {
        bind<LocationDataSource>() with singleton { LocationRepository(ServiceProvider(1)() as LocationApi) }
        bind<LocationNavigator>() with singleton { LocationNavigator() }
    }
}
