package searching

import chatui.SearchResultGroups
import com.pelvivio.lib.biz.chat.ChatSearchView

/** Kind 1: the chat search's results go to the view's list; the panel shows them or "no match". */
class SearchResultCallback(private val kind: Int, private val view: ChatSearchView) : (Pair<String, SearchResultGroups>) -> Any? {
    override fun invoke(results: Pair<String, SearchResultGroups>): Any? {
        when (kind) {
            else -> {
                view.adapter.searchResults = results
                view.adapter.notifyDataSetChanged()
                view.viewModel.showContent(results.second.items.isNotEmpty())
            }
        }
        return Unit
    }
}
