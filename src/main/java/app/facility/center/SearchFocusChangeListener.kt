package app.facility.center

import android.content.Intent
import android.view.View
import com.quarolor.center.SearchCenterActivity

/**
 * The facilities tab's search box: focusing it opens the search for centers nearby, where another
 * center can be chosen (the tab shows it when it resumes).
 */
class SearchFocusChangeListener(private val fragment: FacilityFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) return
        v.clearFocus()
        fragment.startActivity(Intent(fragment.requireContext(), SearchCenterActivity::class.java))
    }
}
