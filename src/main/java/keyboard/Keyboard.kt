package keyboard

import android.view.View
import display.DensityUtils

/** Hides the soft keyboard that shows for this view's window. */
fun View.hideKeyboard() = DensityUtils.hideKeyboard(this)
