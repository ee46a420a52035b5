package loader

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Loads the items of one page (PhotoActionCallback kind 2 switches to a fresh load for each page
 * number posted).
 */
class ItemLoader(private val fetch: suspend (Int) -> Any?) {

    /** The load of one page, run in the live data the switch goes to; a null page is the first. */
    class LoadBlock(
        val loader: ItemLoader,
        val page: Int?,
        completion: Continuation<Unit>?,
    ) : suspend (LiveDataScope<Any?>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<Any?>) = scope.emit(loader.fetch(page ?: 0))
    }
}
