package app.facility.center

import android.content.Intent
import android.view.View

/**
 * The facilities tab's search box: focusing it opens the search for centers nearby
 * (SearchCenterActivity, by its action), where another center can be chosen; the tab shows it
 * when it resumes.
 */
class SearchFocusChangeListener(private val fragment: FacilityFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) return
        v.clearFocus()
        val context = fragment.requireContext()
        fragment.startActivity(Intent(ACTION_SEARCH_CENTER).setPackage(context.packageName))
    }

    companion object {
        const val ACTION_SEARCH_CENTER = "com.pelvivio.link.SEARCH_CENTER"
    }
}
