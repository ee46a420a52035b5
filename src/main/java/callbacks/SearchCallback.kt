package callbacks

import com.quarolor.center.PreferredCenterListActivity

/** Kind 8: a keyword typed in the picker's search box searches its centers. */
class SearchCallback(private val kind: Int, private val activity: PreferredCenterListActivity) : (String) -> Boolean {
    override fun invoke(keyword: String): Boolean = activity.binding.viewModel?.search(keyword) ?: false
}
