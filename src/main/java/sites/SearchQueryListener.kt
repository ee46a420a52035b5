package sites

import androidx.appcompat.widget.SearchView
import com.quarolor.center.PreferredSiteListActivity

/** The site picker's search box: each change goes to the search flow; a submit drops the focus. */
class SearchQueryListener(
    private val activity: PreferredSiteListActivity,
    private val searchFlow: (String) -> Any?,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        activity.searchFocusPending = false
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        activity.searchFocusPending = true
        searchFlow(newText)
        return false
    }
}
