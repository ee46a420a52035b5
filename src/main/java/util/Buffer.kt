package util

/** The items picked so far (for example the sessions to check in to), starting from initial. */
class Buffer<T>(initial: Collection<T>?) {
    val items: MutableList<T> = ArrayList(initial ?: emptyList())

    fun toggle(item: T): Boolean = if (items.remove(item)) false else items.add(item)

    fun contains(item: T): Boolean = item in items
}
