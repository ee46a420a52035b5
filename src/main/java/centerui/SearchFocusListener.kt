package centerui

import android.view.View
import com.quarolor.center.PreferredCenterListActivity

/** The picker's search box took the focus: the next scroll of the list hides the keyboard. */
class SearchFocusListener(private val activity: PreferredCenterListActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) activity.searchFocusPending = true
    }
}
