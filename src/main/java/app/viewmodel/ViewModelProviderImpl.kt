/*
 * Returns the ViewModel stored under a key, creating one with the factory when the stored instance
 * is missing or of another class. Lookup, creation and storing run under one per-instance lock, so
 * concurrent calls through one provider get the same instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: Factory,
    val defaultExtras: CreationExtras
) {
    // use a lock that``is local to each instance of provider
    private val lock = Any()
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(lock) {
            val viewModel = store[key]
            return if (modelClass.isInstance(viewModel)) {
                (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
                @Suppress("UNCHECKED_CAST")
                viewModel as T
            } else {
                // Copies the default extras and adds the key, so the factory can read which key it
                // creates for.
                val extras = MutableCreationExtras(defaultExtras)
                extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                val newViewModel: T
                newViewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    // fall back to the older create overloads
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // Replaces any instance of another class stored under this key.
                store.put(key, newViewModel)
                newViewModel
            }
        }
    }
}
