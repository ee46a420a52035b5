/*
 * Holds a coroutine context as a left-leaning chain in which each node keeps one element plus
 * everything added before it. Lookups walk from the newest element leftward, while fold visits the
 * oldest element first. plus and minusKey rebuild the chain so each key appears at most once, and
 * minusKey never leaves an empty context as a left side.
 */
package app.coroutines2

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Counts elements recursively on the assumption that a non-node left side is one element, so
     * two nodes over one leaf element give 2 + 1 = 3.
     */
    private val size: Int
        get() = if (left is CombinedContext) left.size + 1 else 2

    // Equal when both hold the same number of elements and every element of this one is found in the other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        if (other.size != size) return false
        var cur = this
        while (true) {
            val element = cur.element
            // Looking up by key in the other context makes the comparison independent of element
            // order.
            if (other[element.key] != element) return false
            cur = cur.left as? CombinedContext ?: break
        }
        // After the loop, the last left side is the leaf element; the cast relies on the chain
        // ending in a single element.
        val last = cur.left as Element
        return other[last.key] == last
    }

    /**
     * Recursion makes this the sum of all element hashes, which does not depend on order, matching
     * equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Left is folded first, so the operation sees the oldest element first and this node's element
     * last.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R) =
        operation(left.fold(initial, operation), element)

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Returns the element only when its key matches.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An identical left means the key was absent, so this node is reused without
            // allocating.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            when (removed) {
                EmptyCoroutineContext -> element
                else -> CombinedContext(element, removed)
            }
        }

    override fun toString() = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
