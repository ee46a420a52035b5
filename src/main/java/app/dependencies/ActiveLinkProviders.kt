/*
 * Declares the Kodein module that supplies one private preferences store, plus small lambdas that
 * map categories and read a user's avatar.
 */
package app.dependencies

import android.content.Context
import android.content.SharedPreferences
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.link.user.repo.domain.UserEntity
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val activeLinkModule = DI.Module(name = "activeLink") {
    /**
     * Store
     */
    bind<SharedPreferences>() with singleton {
        // Needs a Context bound in the same container; because the binding is a singleton, every
        // request gets this same store.
        instance<Context>().getSharedPreferences("active_link", Context.MODE_PRIVATE)
    }
}

val categoryMapper = { category: Category -> Product.mapCategory(category) }

/**
 * Web view callback; the value it receives is ignored.
 */
val webViewCallback = { _: String -> }

/**
 * Avatar provider
 */
val avatarProvider = { user: UserEntity? -> user?.avatar ?: "" }
