package centerselect

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import app.util2.ApiResult
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.CenterEntity
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * The center pick: centers searched by text ([SearchByText], app/notification/viewmodel
 * ChatEventLambda's last kind) and the center picked, once it is open to the app ([centerSelected],
 * ChatFlowLambda's last kind).
 */
class CenterSelectViewModel(private val repo: CenterRepo) : ViewModel() {

    val centerSelected = Channel<CenterEntity>(Channel.CONFLATED)

    /** The first page of centers whose name matches the text. */
    class SearchByText(
        private val vm: CenterSelectViewModel,
        private val text: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<List<CenterEntity>>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<List<CenterEntity>>>) =
            scope.emit(vm.repo.centers(1, text.trim()).map { it.records.orEmpty() })
    }
}
