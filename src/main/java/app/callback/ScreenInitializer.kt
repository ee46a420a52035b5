/*
 * Produces a value for one of six screens chosen by caseIndex when called with no argument. Cases
 * 0 and 2 build view model factories, case 1 sets up the main screen's pager and case 3 opens an
 * in-memory SQLite connection. Case 4 refreshes a fitness view and the default places a center
 * list in a pager's container. Cases 4 and the default exist for their side effects and return
 * Unit.
 */
package app.callback

import app.lambda.UiActionLambda
import app.challenge.health.ChallengeLeaderBoardVM
import app.factory.DiViewModelFactoryAlt
import com.pelvivio.facility.R
import com.pelvivio.link.challenge.ChallengePopupActivity
import com.pelvivio.link.home.MainActivity
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import com.quarolor.center.CenterTheme as CenterListFragment
import com.beltarix.basic.fitness.FitnessFragment
import org.kodein.di.instance
import app.ui.setupPager
import settings.DateFormatPattern
import tabs.PagerFragment

/**
 * No-argument callback shared by several screens; [caseIndex] selects the screen
 * held in [receiver].
 */
class ScreenInitializer(val caseIndex: Int, val receiver: Any?) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val fragment = receiver as DateGroupListAlbumFragment
                DiViewModelFactoryAlt(fragment.di)
            }

            1 -> {
                val activity = receiver as MainActivity
                val viewPager = activity.binding.pager
                val root = activity.binding.root
                setupPager(viewPager, activity, root, UiActionLambda(2, activity))
            }

            2 -> {
                val activity = receiver as ChallengePopupActivity
                val dateFormatPattern: DateFormatPattern by activity.di.instance()
                ChallengeLeaderBoardVM.Factory(dateFormatPattern)
            }

            // The receiver here is an SQLiteDriver. The ":memory:" name opens a database that
            // exists only as long as the returned connection stays open.
            3 -> (receiver as androidx.sqlite.SQLiteDriver).open(":memory:")

            4 -> {
                (receiver as FitnessFragment).refreshView()
                Unit
            }

            else -> {
                val fragment = receiver as PagerFragment
                // The selection is cleared before the center list replaces the container.
                // KEY_SHOW_BACK counts as false when arguments are missing or lack the key.
                // commitAllowingStateLoss lets the swap go through even after the fragment's state
                // was saved.
                fragment.viewModel.value.selection.clear()
                val showBack = fragment.arguments?.getBoolean("KEY_SHOW_BACK") == true
                fragment.childFragmentManager.beginTransaction()
                    .replace(R.id.container, CenterListFragment.newInstance(showBack))
                    .commitAllowingStateLoss()
                Unit
            }
        }
    }
}
