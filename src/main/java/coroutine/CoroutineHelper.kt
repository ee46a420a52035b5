package coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData as liveDataBuilder

/**
 * Builds a LiveData that runs a suspend block while observed (androidx liveData {}). The block
 * either emits into the LiveDataScope, or returns the value to emit.
 */
object CoroutineHelper {
    @JvmStatic
    fun <T> create(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveDataBuilder(block = block)

    @JvmStatic fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = create(block)
    @JvmStatic fun <T> runAsync(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = create(block)
    @JvmStatic fun <T> launchBlock(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = create(block)
    @JvmStatic fun <T> resultOf(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = create(block)
    @JvmStatic fun <T> buildLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = create(block)

    @JvmStatic
    fun <T> launchLiveData(block: suspend () -> T): LiveData<T> = create { emit(block()) }

    @JvmStatic
    fun <T> runSuspend(block: suspend () -> T): LiveData<T> = launchLiveData(block)
}
