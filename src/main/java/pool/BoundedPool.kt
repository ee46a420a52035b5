/*
 * A fixed-capacity LIFO object pool for androidx Pools. release appends an instance after an
 * identity check for duplicates, and acquire pops the most recently released one. For example,
 * with maxSize 2, releasing a and b fills the pool, a third release returns false, and acquire
 * then returns b.
 */
package pool

import androidx.core.util.Pools.Pool

@Suppress("NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "PrivatePropertyName")
class BoundedPool<T : Any>(maxSize: Int) : Pool<T> {

    /**
     * Slots below size hold pooled instances; every slot from size up is null.
     */
    var items: Array<Any?>

    var size = 0

    init {
        if (maxSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxSize)
    }

    /**
     * Scans all pooled items by identity, so the cost grows with size; equal but distinct objects
     * may both be pooled.
     */
    override fun release(instance: T): Boolean {
        // An instance may only be pooled once
        run {
            var i = 0
            val _size = size
            while (i < _size) {
                if (items[i] === instance)
                    throw IllegalStateException("Already in the pool!")
                i++
            }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        // A full pool keeps nothing, and the caller still owns the instance.
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val item = items[--size]
            // Clearing the vacated slot stops the pool from holding a reference to an object it
            // has handed out.
            items[size] = null
            @Suppress("UNCHECKED_CAST")
            return item as T
        }
        return null
    }
}
