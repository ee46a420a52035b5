/*
 * Routes several callbacks through one function object. The type code given at construction
 * selects a branch; caller is cast to the object that branch acts on, and p1 to the argument it
 * expects. The branches forward a chosen product, run a contact lookup, handle a chat-creation
 * result, refresh a group member list, post a loading flag and set a load-more state. By default,
 * an error goes to ChatManager. Most branches return Unit; the lookup and default branches return
 * whatever their call returns.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import app.state.LoadStateViewModel
import app.util2.ApiResult
import com.pelvivio.lib.arch.weidgets.ActiveToast
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.biz.chat.CreateChatActivity
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.lib.biz.chat.R
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.biz.chat.repo.model.RoomMemberType
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.database.daos.ContactEntityDao_Impl
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.SearchCenterActivity

/**
 * Implementing (Any?) -> Any? lets an instance stand wherever a one-argument lambda is expected; a
 * type code paired with the wrong caller or argument fails at its cast with ClassCastException.
 */
class ResultHandler2(private val type: Int, private val caller: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            val caller = caller as SeasonAdapter
            val product = p1 as Product
            caller.callback.onProductSelected(product)
            Unit
        }
        1 -> {
            val caller = caller as String
            val connection = p1 as DatabaseConnection
            ContactEntityDao_Impl.findContactByJabberIdQuery(caller, connection)
        }
        2 -> {
            val createChatActivity = caller as CreateChatActivity
            val result = p1 as ApiResult<CreateChatResp>
            when (result) {
                is ApiResult.Success -> {
                    val createChatResp = result.value
                    // The response type is forced to the custom chat type before it is sent back
                    // to the caller.
                    createChatResp.type = ChatType.CUSTOM.type
                    // Only the toast differs between an existing and a new group; both paths
                    // return the same result and close the activity.
                    if (createChatResp.existing) {
                        ActiveToast.showInfo(
                            createChatActivity,
                            createChatActivity.resources.getString(R.string.chat_biz_group_exists)
                        )
                    } else {
                        ActiveToast.showSuccess(
                            createChatActivity,
                            createChatActivity.resources.getString(R.string.chat_biz_group_created)
                        )
                    }
                    val resultData = Intent().apply {
                        putExtra("KEY_CREATE_CHAT_RESULT", createChatResp)
                    }
                    // The result must be set before finish so the launching screen receives
                    // RESULT_OK with the response under this key.
                    createChatActivity.setResult(Activity.RESULT_OK, resultData)
                    createChatActivity.finish()
                }
                is ApiResult.Failure -> {
                    // On failure, no result is set and the activity stays open.
                    ErrorHelper(createChatActivity, result.exception).showError()
                }
            }
            Unit
        }
        3 -> {
            val caller = caller as GroupSettingsFragment
            val chatRoom = p1 as ChatRoom
            // Assumes the fragment's view exists; a null binding throws here.
            caller.binding!!.chatRoom = chatRoom
            val adapter = caller.adapter
            // Custom chats list every member, while other types drop admins before sorting; for
            // example, 5 members with 1 admin show 4.
            val members = if (chatRoom.type == ChatType.CUSTOM.type) {
                ChatRoom.sortCustomChatGroupMembers(
                    chatRoom.members, caller.viewModel.userJId
                )
            } else {
                val tmp2 = chatRoom.members.filter { !it.isAdmin }
                ChatRoom.sortActivityChatGroupMembers(tmp2, caller.viewModel.userJId)
            }
            members.forEach {
                // Every displayed member is marked ACTIVE, whatever its previous state.
                it.roomMemberType = RoomMemberType.ACTIVE
            }
            adapter.members = members
            // The whole member list was replaced, so the entire adapter is refreshed.
            adapter.notifyDataSetChanged()
            Unit
        }
        4 -> {
            val caller = caller as LoadStateViewModel
            // A nullable cast, so a null flag is posted unchanged; postValue delivers on the main
            // thread, which lets this branch be called from any thread.
            val isLoading = p1 as Boolean?
            caller.loading.postValue(isLoading)
            Unit
        }
        5 -> {
            val caller = caller as SearchCenterActivity
            // p1 must be a LoadMoreState for this branch.
            caller.binding.recyclerView
                .setLoadMoreState(p1 as LoadMoreRecyclerView.LoadMoreState)
            Unit
        }
        else -> {
            // Any type code other than 0 to 5 lands here, and p1 must then be a Throwable.
            val error = p1 as Throwable
            ChatManager.handlePublishError(caller as ChatManager, error)
        }
    }
}
