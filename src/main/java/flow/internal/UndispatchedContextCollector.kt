/*
 * Wraps a FlowCollector so that each emitted value is delivered downstream inside context j
 * without a new dispatch. It calls internal kotlinx helpers, so invisible-member checks are
 * suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    val j: CoroutineContext
) : FlowCollector<T> {
    val k = threadContextElements(j) // 由上下文 j 计算出的值，发送时一并传入
    val emitRef: suspend (T) -> Unit = { downstream.emit(it) } // 把值转发给下游 collector

    override suspend fun emit(value: T) {
        withContextUndispatched(j, value, k, emitRef)
    }
}
