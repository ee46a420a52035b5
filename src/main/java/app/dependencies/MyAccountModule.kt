/*
 * Registers My Account routing in Kodein, and defines lambdas that map secondary categories, build
 * category list fragments by position and read a holder's value.
 */
package app.dependencies

import app.common.ValueHolder
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.link.category.list.CategoryListFragment
import com.pelvivio.link.my.account.MyAccountDIComponents
import com.pelvivio.link.my.account.MyAccountDIComponentsProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton

val myAccountModule = DI.Module(name = "MyAccountDI") {
    // As a provider binding, each request calls router() again, so callers may get a different
    // router each time.
    bind<MyAccountDIComponents.MyAccountRouter>() with provider {
        MyAccountDIComponentsProvider.router()
    }

    // As a singleton binding, the factory is made once on first request and then shared.
    bind<MyAccountDIComponents.MyAccountComponentRouterFactory>() with singleton {
        MyAccountDIComponentsProvider.routerFactory()
    }
}


/**
 * Product category handler
 */
val secondaryCategoryMapper = { category: Category -> Product.mapSecondaryCategory(category) }

/**
 * Category list fragment
 */
val categoryListFragmentFactory = { position: Int -> CategoryListFragment.newInstance(position) }

val valueSelector = { holder: ValueHolder -> holder.value() }
