@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPE_PARAMETER_BOUND")

package mc

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

/**
 * 管理 [AbstractSharedFlowSlot] 槽数组的抽象基类，槽的分配和释放都在锁内进行
 */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // 槽数组，按需创建，占满时扩容为两倍
    var nCollectors = 0 // 已分配的槽数目
    var nextIndex = 0 // 下一次查找空闲槽的起始索引

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    /**
     * Growth happens only when nCollectors equals the array size; for example, 2 allocated slots in a size 2
     * array grow it to 4, with the new positions filled by createSlot() when reached.
     */
    fun allocateSlot(): S {
        // Actually create slot under lock
        synchronized(this) {
            // 首次使用时创建槽数组，已分配的槽占满数组时扩容
            val slots = when (val curSlots = this.slots) {
                null -> createSlotArray().also { this.slots = it }
                else -> curSlots.takeIf { nCollectors < it.size }
                    ?: curSlots.copyOf(2 * curSlots.size).also { this.slots = it }
            }
            // 从起始索引开始循环查找，直到某个槽分配成功
            var index = nextIndex
            var slot: S
            while (true) {
                // 空位置上先创建新槽
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                // 索引越过数组末尾时回到 0
                if (++index >= slots.size) index = 0
                // The index is advanced before the check, so nextIndex ends one past the taken slot;
                // taking slot 3 of 4 sets nextIndex to 0.
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
            }
            nextIndex = index // 下一次从这个位置开始查找
            nCollectors++
            return slot
        }
    }

    /**
     * The release result is computed under the lock, but the continuations run only after it is
     * released.
     */
    fun freeSlot(slot: S) {
        // Release slot under lock
        val toResume = synchronized(this) {
            nCollectors--
            if (nCollectors == 0) nextIndex = 0 // 没有已分配的槽时起始索引归零
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // 在同步块之外恢复释放槽时返回的协程
        for (cont in toResume) cont?.resume(Unit)
    }
}
