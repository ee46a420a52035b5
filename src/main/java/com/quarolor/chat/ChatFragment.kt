package com.quarolor.chat

import agency.AgencyCache
import androidx.fragment.app.viewModels
import app.chat.repo.ChatOperationsRepo
import app.chat.repo.ChatRepo
import app.chat.repo.PrivacyPolicyRepo
import app.search.SearchChatRepository
import android.content.SharedPreferences
import app.analytics.AnalyticsTracker
import app.network2.GsonHolder
import com.pelvivio.lib.arch.storage.ItemSharedPreferences
import com.pelvivio.lib.biz.chat.BaseConversationListFragment
import com.pelvivio.lib.biz.chat.SelectChatUserActivity
import com.pelvivio.lib.biz.chat.vm.ChatSearchVM
import com.pelvivio.lib.biz.chat.vm.ConversationListVM
import com.pelvivio.lib.biz.chat.vm.PrivacyPolicyVM
import com.pelvivio.lib.biz.chat.vm.SearchChatVMFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * The app's conversation list (hosted by the home's MESSAGES tab): the backend's chats, the chat
 * search on the backend's people, the privacy notice kept in the user's chat settings, and the
 * app's chat screen and people picker.
 */
class ChatFragment : BaseConversationListFragment(), DIAware {
    override val di: DI by closestDI()

    private val agencyCache: AgencyCache by instance()

    private val preferences: SharedPreferences by instance()
    private val userCache: AnalyticsTracker by instance()

    /**
     * The signed-in user's chat settings (what DeferredInitializer's chat kind builds; that
     * dispatcher waits for other areas' screens).
     */
    private val chatSettings by lazy { ItemSharedPreferences(preferences, GsonHolder.get(), "chat_${userCache.userId()}") }

    override val conversationVM: ConversationListVM by viewModels {
        ConversationListVM.ConversationListVMFactory(ChatRepo(), ChatOperationsRepo())
    }

    override val searchVM: ChatSearchVM by viewModels { SearchChatVMFactory(SearchChatRepository()) }

    override val privacyVM: PrivacyPolicyVM by viewModels {
        PrivacyPolicyVM.PrivacyPolicyVMFactory(PrivacyPolicyRepo(chatSettings), agencyCache.agency?.getDisplayName().orEmpty())
    }

    override fun chatScreen(): Class<*> = ChatActivity::class.java

    override fun peoplePicker(): Class<*> = SelectChatUserActivity::class.java
}
