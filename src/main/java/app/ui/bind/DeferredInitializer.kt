/*
 * Builds one of three values on demand, selected by kind: a challenge repository for a
 * HomeFragment, a pager setup for a ChallengePopupActivity, or a per-conversation preferences
 * store for a ChatFragment. Each call to invoke builds a new value, and nothing is cached here.
 */
package app.ui.bind

import android.content.SharedPreferences
import app.lambda.LambdaDispatcher
import app.challenge.ChallengeRepositoryImpl
import app.ui.setupPager
import com.pelvivio.lib.arch.storage.ItemSharedPreferences
import com.pelvivio.link.challenge.ChallengePopupActivity
import com.quarolor.chat.ChatFragment
import conversation.ConversationInfo
import media.MediaManager
import app.network2.GsonHolder
import com.pelvivio.link.home.HomeFragment
import org.kodein.di.instance

// Builds one of several lazily created values; [kind] selects which one for [target].
class DeferredInitializer(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The tree's challenge repository builds its service itself (no DI argument).
        0 -> (target as HomeFragment).let { ChallengeRepositoryImpl() }
        // Page selections are forwarded through LambdaDispatcher kind 6, bound to the same
        // activity.
        1 -> setupPager(
            (target as ChallengePopupActivity).binding.pager,
            owner = target,
            root = target.binding.root,
            onItemSelected = LambdaDispatcher(6, target)::invoke,
        )
        else -> {
            // Any kind other than 0 or 1 reaches this branch.
            val chatFragment = target as ChatFragment
            // These delegated values are resolved from the fragment's DI container when first
            // read, which happens while the key below is built.
            val conversationId: ConversationInfo by chatFragment.di.instance()
            val chatSettings: SharedPreferences by chatFragment.di.instance()
            val mediaManager: MediaManager by chatFragment.di.instance()
            // The key joins the media prefix and conversation id, for example prefix "m" and id
            // "42" give "m_42", so each conversation gets its own stored item.
            ItemSharedPreferences(
                chatSettings,
                GsonHolder.get(),
                "${mediaManager.prefix()}_${conversationId.id()}",
            )
        }
    }
}
