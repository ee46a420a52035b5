/*
 * Acts as a no-argument factory whose kind chooses what to do with the stored argument. It can
 * build a view model factory from an intent extra, pick a challenge fragment, run a Runnable, read
 * cached agency data, or build a ViewerHelper.
 */
package app.schedule.web

import app.actions.ActionsFragment
import agency.AgencyCache
import app.challenge.ChallengeDetailFragment
import app.challenge.ChallengeListFragment
import app.viewer.ViewerFragment
import app.viewer.ViewerHelper
import com.pelvivio.link.challenge.ChallengeFragment
import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity
import org.kodein.di.Instance
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

class WebScheduleFactory(private val kind: Int, private val arg: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // getStringExtra gives null when KEY_URL is absent, so the view model factory can
            // receive a null URL.
            val thisRef = arg as WebScheduleActivity
            ArgumentViewModelFactory(
                thisRef.intent
                    .getStringExtra(
                        "KEY_URL",
                    ),
            )
        }
        1 -> {
            val thisRef = arg as ChallengeFragment
            ChallengeFragment.Companion
            // Null arguments make this comparison false and pick the detail view. Arguments
            // without TYPE read as 0 and pick the list.
            if (thisRef.arguments?.getInt("TYPE") == 0)
                ChallengeListFragment()
            else ChallengeDetailFragment()
        }
        // Room's obfuscated u_2.c(Runnable) (absent from the served Room 2.7) runs the body it is given.
        2 -> (arg as Runnable).run()
        3 -> {
            val thisRef = arg as ActionsFragment
            ActionsFragment.Companion
            // The delegate resolves AgencyCache from the fragment's DI, with no tag, on first
            // access at read().
            val agencyCache: AgencyCache by thisRef.di
                .Instance(
                    typeToken(
                        ActionsFragment.AgencyCacheTypeToken().superType,
                    ) as TypeToken<AgencyCache>,
                    null,
                )
            agencyCache.read()
        }
        else -> {
            // Every kind above 3 lands here. requireContext throws if the fragment is not
            // attached.
            val thisRef = arg as ViewerFragment
            ViewerFragment.Companion
            ViewerHelper(
                context = thisRef.requireContext(),
            )
        }
    }
}
