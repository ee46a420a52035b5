/*
 * Adapts the ChannelFlow l into a producer block that fills the given channel through l.a.
 */
package mc

import kotlinx.coroutines.flow.internal.ChannelFlow

class f_2(
    val l: ChannelFlow<Any?>,
) : suspend (kc.o_2<Any?>) -> Unit {
    override suspend fun invoke(channel: kc.o_2<Any?>) {
        l.a(channel)
    }
}
