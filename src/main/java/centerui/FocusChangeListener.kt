package centerui

import android.view.View
import com.quarolor.center.CurrentCenterView

/** Keeps the current-center header told whether its title row has the focus. */
class FocusChangeListener(private val view: CurrentCenterView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.titleLayoutFocused = hasFocus
    }
}
