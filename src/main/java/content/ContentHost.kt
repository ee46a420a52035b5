package content

import androidx.lifecycle.LiveDataScope
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import kotlin.coroutines.Continuation

/**
 * A content page that loads page by page: DispatchingFunction kind 9 shows its loading view and
 * runs [LoadTask] for the (page number, page size) pair it is given.
 */
abstract class ContentHost : ContentPageViewModel() {
    fun showContentLoading() = showLoading(true)

    /** One page of the content. */
    abstract suspend fun loadPage(pageNumber: Int, pageSize: Int): Any?

    class LoadTask(
        val host: ContentHost,
        val page: Pair<Int, Int>,
        completion: Continuation<Unit>?,
    ) : suspend (LiveDataScope<Any?>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<Any?>) {
            val data = host.loadPage(page.first, page.second)
            host.showLoading(false)
            scope.emit(data)
        }
    }
}
