package app.facility

import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/** The bindings of the center and facility screens: the customer's centers ([CenterRepo]). */
object FacilityModule {
    val module = DI.Module("facility") {
        bind<CenterRepo>() with singleton { CenterRepo(instance(), instance()) }
    }
}
