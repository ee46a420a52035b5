package app.holder

/** A counter shared by reference (what a lambda captures and changes). */
class IntValueHolder(@JvmField var value: Int)
