package factory

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/** Loads a list's pages by number; [PrefetchPageLoader] loads one ahead of time into a LiveData (CallbackDispatcher kind 2). */
class PagingFactory<T>(private val loadPage: suspend (Int) -> T) {

    class PrefetchPageLoader<T>(
        private val factory: PagingFactory<T>,
        private val page: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<T>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<T>) = scope.emit(factory.loadPage(page))
    }
}
