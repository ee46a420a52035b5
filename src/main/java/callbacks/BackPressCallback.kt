package callbacks

import androidx.activity.OnBackPressedCallback

/** Kind 4: system back on the picker without a back button runs its skip action. */
class BackPressCallback(private val kind: Int, private val skip: () -> Any?) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        skip()
    }
}
