package flow.internal

import common.DrawableLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import oc.w_2

class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    val j: CoroutineContext
) : FlowCollector<T> {
    val k = w_2.b(j) // 由上下文 j 计算出的值，发送时一并传入
    val emitRef: suspend (T) -> Unit = { downstream.emit(it) } // 把值转发给下游 collector

    /**
     * Each value reaches downstream in context j; k is computed once, not per value.
     */
    override suspend fun emit(value: T) {
        DrawableLoader.withContextUndispatched(j, value, k, emitRef)
    }
}
