package dialog

/** An alert button's action; kind 4 is Cancel: nothing more to do (the alert closes itself). */
class DialogAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
