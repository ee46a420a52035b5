package app.product.filter

import provider.ProviderHolder

/** Reaches the backend's services through the app's shared provider. */
object App {
    inline fun <reified T> resolveService(): T = ProviderHolder.sharedProvider.resolve(T::class.java)
}

/** A service resolved on first use. */
fun <T> serviceProvider(service: () -> Class<T>): Lazy<T> = lazy { ProviderHolder.sharedProvider.resolve(service()) }

inline fun <reified T> get(): T = App.resolveService()
