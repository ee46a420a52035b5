/*
 * Passes a loaded page to the adapter as its first page; every kind takes the one branch.
 */
package paging

import chatui.UserSelectAdapter
import com.pelvivio.lib.biz.chat.repo.model.ChatUser

/** Kind 2: the create-chat list's first page. */
class FetchRecordsContinuation(private val kind: Int, private val adapter: UserSelectAdapter) : (Any?) -> Any? {
    /**
     * A value that is not a List throws ClassCastException; its elements are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> adapter.setFirstPage(value as List<ChatUser>)
        }
        return Unit
    }
}
