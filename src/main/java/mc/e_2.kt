/*
 * Runs collection of the ChannelFlow m. It builds a channel from m's settings, starts a producer
 * coroutine that f_2 fills from m, and emits every element the producer sends to collector l.
 */
package mc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

class e_2(
    val l: FlowCollector<Any?>,
    val m: ChannelFlow<Any?>,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val context1 = m.j
        // Only -3 is remapped. For example, k = -3 gives capacity1 = -2, while k = 8 stays 8.
        val capacity1 = if (m.k == -3) -2 else m.k
        val onBufferOverflow = m.l
        val start1 = CoroutineStart.ATOMIC
        val block = f_2(m)
        val channel = kc.h_2.a(capacity1, 4,
            onBufferOverflow)
        val ctx1 = ic.x_2.b(scope, context1)
        val producer = kc.n_2(ctx1, channel)
        producer.X(start1, producer, block)
        // 把生产者协程通道中的元素全部发送给 collector
        l.emitAll(producer)
    }
}
