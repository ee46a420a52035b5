package com.pelvivio.link.category

import app.category.ui.CategoryWebViewProvider
import category.repo.CategoryRepo
import com.pelvivio.link.category.api.ICategoryRepo
import launcher.UrlLauncher
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The category module's bindings, imported by the application's DI root: the category
 * repository and the launcher that opens a web address in the in-app web view
 * (app.category.ui.CategoryWebViewProvider).
 */
object CategoryDIComponentsProvider {
    /** The module's version (read when its providers are built). */
    @JvmField
    val version = 1

    val module = DI.Module("category") {
        bind<ICategoryRepo>() with singleton { CategoryRepo(instance(), instance(), instance(), instance()) }
        @Suppress("UNCHECKED_CAST")
        bind<UrlLauncher>() with provider(CategoryWebViewProvider() as NoArgBindingDI<Any>.() -> UrlLauncher)
    }
}
