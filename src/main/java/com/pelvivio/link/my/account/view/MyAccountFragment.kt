package com.pelvivio.link.my.account.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import state.LoadState

/**
 * The account page's load state as a fragment (LambdaDispatcher's default kind): a state handed
 * in shows at once, and the collector follows the state the page is in from then on.
 */
class MyAccountFragment : Fragment() {
    val loadState = MutableLiveData(LoadState.IDLE)

    fun updateLoadState(state: LoadState) {
        loadState.value = state
    }

    class LoadStateCollector(
        private val fragment: MyAccountFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<LoadState>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<LoadState>) {
            scope.emitSource(fragment.loadState)
        }
    }
}
