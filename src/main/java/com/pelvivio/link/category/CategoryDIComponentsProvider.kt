package com.pelvivio.link.category

import category.repo.CategoryRepo
import com.pelvivio.link.category.api.ICategoryRepo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * The category module's bindings, imported by the application's DI root: the category
 * repository. The launcher that opens a web address in the in-app web view
 * (app.category.ui.CategoryWebViewProvider) joins it with the in-app web view screen.
 */
object CategoryDIComponentsProvider {
    /** The module's version (read when its providers are built). */
    @JvmField
    val version = 1

    val module = DI.Module("category") {
        bind<ICategoryRepo>() with singleton { CategoryRepo(instance(), instance(), instance(), instance()) }
    }
}
