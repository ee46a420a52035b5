package launch

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The search box's job (LifecycleJobLauncher's search branch): it waits until typing pauses, then
 * hands the keyword typed last (the launcher keeps replacing it in [keyword]) to [search]. The
 * third argument is the continuation slot of the compiled form; the job gets its own from launch.
 */
class LaunchBlock(
    private val keyword: Ref.ObjectRef<Any?>,
    private val search: Function1<String, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(DEBOUNCE_MILLIS)
        search(keyword.element as String)
    }

    companion object {
        const val DEBOUNCE_MILLIS = 500L
    }
}
