/*
 * Binds a chat preference store on top of shared preferences, and defines lambdas for mapping
 * locations and reading names.
 */
package app.dependencies

import android.content.SharedPreferences
import app.preferences.PreferenceStore
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.link.user.repo.domain.UserEntity
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val chatModule = DI.Module(name = "chat") {
    bind<PreferenceStore>() with singleton {
        // Relies on a SharedPreferences binding in the same container, such as the one
        // activeLinkModule provides.
        PreferenceStore(instance<SharedPreferences>())
    }
}

val locationMapper = { location: Location -> Product.mapLocation(location) }

/**
 * Chat callback; the value it receives is ignored.
 */
val chatCallback = { _: String -> }

/**
 * A null user or a null first name gives an empty string.
 */
val firstNameProvider = { user: UserEntity? -> user?.firstName ?: "" }
