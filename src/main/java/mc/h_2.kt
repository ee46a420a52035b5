/*
 * A function object that collects into the given collector by casting l to j_2 and calling d on
 * its m.
 */
package mc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class h_2(
    val l: ChannelFlowOperator<Any?, Any?>
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (l as j_2<Any?>).m.d(collector)
    }
}
