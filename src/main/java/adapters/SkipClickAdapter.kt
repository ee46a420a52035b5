package adapters

import android.view.View

/** Kind 4: the picker's "skip for now" runs its skip action. */
class SkipClickAdapter(private val kind: Int, private val skip: () -> Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        skip()
    }
}
