/*
 * Maps an integer kind to a zero-argument function that casts the captured target to the type that
 * kind expects and builds a value from it. Each kind must be paired with a matching target, or the
 * cast throws ClassCastException, and every kind outside 0 to 6 takes the FacilityFragment branch.
 */
package app.provider

import android.os.Parcelable
import app.challenge.health.ChallengeHealth
import settings.DateFormatPattern
import app.facility.center.FacilityFragment
import app.host.Host
import app.host.HostState
import app.facility.viewmodel.FacilityViewModelFactory
import app.lambda.FragmentCallback
import app.pager.PagerFragment
import app.site.CardTypeSpinnerAdapter
import app.ui.setupPager
import com.pelvivio.lib.biz.chat.ChatSearchView
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.link.challenge.ChallengeCompletedActivity
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.quarolor.center.PreferredSiteListActivity
import com.beltarix.basic.fitness.FitnessFragment
import org.kodein.di.instance

// Runs one of several lambda bodies, picked by kind, against the captured target.
class ProviderFactory(val kind: Int, val target: Any) :
    () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as ChallengeCompletedActivity).let {
            // Takes the uuid from a parcelled Challenge when KEY_CHALLENGE is present, otherwise
            // the KEY_CHALLENGE_ID string, and falls back to an empty string.
            val challengeUuid =
                (if (it.intent.hasExtra("KEY_CHALLENGE")) {
                    (it.intent.getParcelableExtra<Parcelable>("KEY_CHALLENGE")!! as Challenge).uuid
                } else it.intent.getStringExtra("KEY_CHALLENGE_ID"))
                    ?: ""
            // This delegate is resolved from the activity's Kodein container when it is first read
            // on the next line.
            val dateFormatPattern: DateFormatPattern by it.di.instance()
            ChallengeHealth.Loaded(challengeUuid, dateFormatPattern)
        }
        // Keeps only ChatRoom entries, or returns an empty list while no value is set.
        1 -> (target as ChatSearchView).parent.conversationVM.chatConversations.value?.filterIsInstance<ChatRoom>() ?: emptyList<ChatRoom>()
        2 -> (target as PreferredSiteListActivity).let { CardTypeSpinnerAdapter(it.di) }
        // Stops the refresh indicator and yields Unit as this branch's value.
        3 -> (target as FitnessFragment).let { it.setRefreshing(false); Unit }
        4 -> target as List<*>
        5 -> (target as Host).let { HostState(it.backNavigateProvider) }
        6 -> (target as PagerFragment).let {
            setupPager(it.binding.pager, it, it.binding.root, FragmentCallback(13, it))
        }

        else -> (target as FacilityFragment).let { FacilityViewModelFactory(it.di) }
    }
}
