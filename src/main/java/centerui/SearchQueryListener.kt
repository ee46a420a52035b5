package centerui

import androidx.appcompat.widget.SearchView
import com.quarolor.center.PreferredCenterListActivity

/**
 * The picker's search box: each change goes to the search flow (which waits for typing to pause);
 * submitting hides the keyboard.
 */
class SearchQueryListener(
    private val activity: PreferredCenterListActivity,
    private val searchFlow: (String) -> Any?,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        activity.binding.searchView.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchFlow(newText)
        return false
    }
}
