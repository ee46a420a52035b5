/*
 * A zero-argument thunk whose selector, together with a captured self object, picks one job and
 * returns its result. Selector 0 builds the home fragment's ordered tab list, and 1 creates a
 * HealthLogger for the challenge view's user. Selector 2 logs out of chat and closes an error
 * activity with a force-logout result. Any other value adjusts focus on the pages of a ViewPager2.
 * Jobs with no value to return yield Unit.
 */
package app.ui.bind

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.link.challenge.ChallengeListView
import com.pelvivio.link.home.HomeFragment
import org.kodein.di.instance
import app.logging.LogRepository
import app.provider.HealthLogger
import app.feature.Feature
import app.analytics.AnalyticsTracker
import app.permission.NotificationType
import app.error.ErrorResultActivity

class ThunkRunner(
    val selector: Int,
    val self: Any?
) : Function0<Any> {

    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                val fragment = self as HomeFragment
                val provider = fragment.dateFormatPattern
                val analytics = fragment.analyticsTracker.value.permissions()
                
                // Each tab is created with its position in the list.
                val cards = mutableListOf(MerchandiseBaseBinding.HOME.toEntry(0))
                val isPE = fragment.isServicesMode()
                
                // In services mode the tabs are HOME, SERVICES and an optional CALENDAR at fixed
                // positions 0 to 2. Otherwise each optional tab takes cards.size, so positions
                // stay contiguous whichever tabs are skipped.
                if (isPE) {
                    cards.add(MerchandiseBaseBinding.SERVICES.toEntry(1))
                    if (provider.value.hasCalendar()) {
                        cards.add(MerchandiseBaseBinding.CALENDAR.toEntry(2))
                    }
                } else {
                    if (provider.value.hasRegister()) {
                        cards.add(MerchandiseBaseBinding.REGISTER.toEntry(1))
                    }
                    if (provider.value.hasCalendar()) {
                        // Example: with no register tab, a calendar and a visible facility, the
                        // list is HOME 0, CALENDAR 1, FACILITY 2.
                        cards.add(MerchandiseBaseBinding.CALENDAR.toEntry(cards.size))
                    }
                    val agencyCache = fragment.agencyCache.value
                    if (!agencyCache.isFacilityHidden()) {
                        cards.add(MerchandiseBaseBinding.FACILITY.toEntry(cards.size))
                    }
                }

                val gateway = fragment.featureGateway.value
                // The photo tab needs the feature flag, the SHOW_PHOTO permission and no calendar,
                // so it never appears alongside the CALENDAR tab.
                val isPhotoEnabled = gateway.isFeatureEnabled(Feature.PHOTO_MANAGEMENT) &&
                        analytics.has(NotificationType.SHOW_PHOTO) &&
                        !provider.value.hasCalendar()
                
                if (isPhotoEnabled) {
                    cards.add(MerchandiseBaseBinding.PHOTO.toEntry(cards.size))
                }

                if (analytics.has(NotificationType.SHOW_NOTIFICATION)) {
                    // MESSAGES always goes last. In non-services mode with every option on except
                    // the calendar, the list is HOME 0, REGISTER 1, FACILITY 2, PHOTO 3, MESSAGES
                    // 4.
                    cards.add(MerchandiseBaseBinding.MESSAGES.toEntry(cards.size))
                }
                cards
            }
            1 -> {
                val view = self as ChallengeListView
                val analytics: AnalyticsTracker by view.di.instance()
                HealthLogger(LogRepository(analytics.userId()))
            }
            2 -> {
                val activity = self as ErrorResultActivity
                // When getInstance returns null, logout is skipped, but the result is still set
                // and the activity still finishes.
                ChatManager.getInstance()?.logout()
                val resultIntent = Intent().putExtra(
                    "EXTRA_ERROR", 
                    ACError.forceLogoutError()
                )
                // The result is set before finish, so the caller receives RESULT_OK with the
                // force-logout error under EXTRA_ERROR.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            else -> {
                val viewPager = self as ViewPager2
                // The pager's first child is expected to be its RecyclerView. If it is not,
                // nothing changes.
                val recyclerView = viewPager.getChildAt(0) as? RecyclerView
                
                if (recyclerView != null) {
                    val currentItem = viewPager.currentItem
                    val count = recyclerView.childCount
                    
                    // Only the current page lets its children take focus.
                    for (i in 0 until count) {
                        val child = recyclerView.getChildAt(i)
                        val group = child as? ViewGroup
                        if (group != null) {
                            // Example: with currentItem 2 and attached pages at adapter positions
                            // 1, 2 and 3, only position 2 gets FOCUS_AFTER_DESCENDANTS. Pages that
                            // are not ViewGroups are skipped.
                            val position = recyclerView.getChildAdapterPosition(group)
                            val descendantFocusability = if (position == currentItem) {
                                ViewGroup.FOCUS_AFTER_DESCENDANTS
                            } else {
                                ViewGroup.FOCUS_BLOCK_DESCENDANTS
                            }
                            // The value is written only when it differs, so pages that already
                            // have the right setting are left untouched.
                            if (group.descendantFocusability != descendantFocusability) {
                                group.descendantFocusability = descendantFocusability
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
