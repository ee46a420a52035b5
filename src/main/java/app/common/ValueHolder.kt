package app.common

/** Something that hands out one value on demand (app.dependencies.valueSelector reads it). */
fun interface ValueHolder {
    fun value(): Any?
}
