/*
 * Handles one argument for thirteen screen cases selected by caseIndex (0 to 11 plus a default)
 * and returns a formatted string, a request result or Unit. Cases 0 and 1 turn a millisecond Long
 * into text with a SimpleDateFormat built on each call from the configured pattern, the current
 * locale and a time zone. The remaining cases update views, show dialogs, navigate or run requests
 * through CoroutineHelper.resultOf. p1 and receiver are cast without checks, so callers must pass
 * the types the chosen case expects.
 */
package app.callback

import android.content.ActivityNotFoundException
import android.util.Log
import app.callbacks.ResultHandler2
import app.challenge.health.ChallengeLeaderBoardVM
import app.login.viewmodel.CustomerInfoInputViewModel
import app.util2.ApiResult
import browser.WebIntent
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.lib.biz.chat.GroupSettingsFragment
import com.pelvivio.link.agency.api.domain.SsoToken
import com.pelvivio.link.login.R
import com.pelvivio.link.login.native_.LoginActivity
import com.pelvivio.link.login.native_.vm.VerificationData
import com.pelvivio.link.login.passport.PassportActivity
import com.pelvivio.link.photo.DateGroupAlbumActivity
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity
import com.quarolor.center.CenterTheme
import com.quarolor.center.CenterOpenHoursDialog
import com.quarolor.center.PreferredCenterListActivity
import com.quarolor.center.repo.model.CenterEntity
import com.quarolor.facility.view.equipment.EquipmentFragment
import coroutine.CoroutineHelper
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog as AlertDialogs
import errors.ErrorDialog
import intents.IntentFactory
import members.LoadingFragment
import org.kodein.di.instance
import agency.AgencyCache
import settings.DateFormatPattern
import state.LoadState
import com.pelvivio.lib.arch.weidgets.ex.hideProgress as hide
import com.pelvivio.lib.arch.weidgets.ex.showProgress as show
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * One-argument callback shared by several screens; [caseIndex] selects the screen
 * held in [receiver] and what is done with the argument.
 */
class ScreenEventHandler(val caseIndex: Int, val receiver: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val activity = receiver as DateGroupAlbumActivity
                val time = p1 as Long
                val viewModel = activity.viewModel
                val timeZoneId = viewModel.timeZoneRepository.value.timeZoneId()
                val pattern = viewModel.dateFormatSettings.value.pattern()
                // With no time zone id the label is an empty string, not a date in the device
                // zone. Otherwise, for example, time 0 with pattern yyyy-MM-dd and zone UTC gives
                // 1970-01-01.
                if (timeZoneId == null) {
                    ""
                } else {
                    val format: DateFormat = SimpleDateFormat(pattern, LocalizationManager.currentLocale())
                    format.timeZone = TimeZone.getTimeZone(timeZoneId)
                    format.format(Date(time))
                }
            }

            1 -> {
                val activity = receiver as DateGroupPhotoViewerActivity
                val time = p1 as Long
                // Unlike case 0, the zone comes from the agency cache and is never checked for
                // null here. TimeZone.getTimeZone returns GMT for an id it does not recognise, so
                // an unknown id formats in GMT rather than failing.
                val agencyCache: AgencyCache by activity.di.instance()
                val dateFormatPattern: DateFormatPattern by activity.di.instance()
                val timeZone = agencyCache.timeZoneId()
                val pattern = dateFormatPattern.pattern()
                val format: DateFormat = SimpleDateFormat(pattern, LocalizationManager.currentLocale())
                format.timeZone = TimeZone.getTimeZone(timeZone)
                format.format(Date(time))
            }

            2 -> {
                (receiver as ContentPageActivity).handlePair(p1 as Pair<*, *>?)
            }

            3 -> {
                val viewModel = receiver as ChallengeLeaderBoardVM
                val pair = p1 as Pair<*, *>
                // The load state from the pair's second element (the first is the challenge id) is
                // applied before the request runs, so observers see it before any result arrives.
                viewModel.updateLoadState(pair.second as LoadState)
                // The same pair, now typed as a String id and a LoadState, builds the attendees
                // request, and resultOf's value is what this callback returns.
                @Suppress("UNCHECKED_CAST")
                CoroutineHelper.resultOf(ChallengeLeaderBoardVM.AttendeesRequest(viewModel, pair as Pair<String, LoadState>, null))
            }

            4 -> {
                val activity = receiver as LoginActivity
                p1 as SsoToken
                // The SsoToken argument is only type-checked, and the URL comes from the view
                // model's cache instead. A null or empty URL shows a contact-us dialog. A URL that
                // no installed activity can open raises ActivityNotFoundException, which is turned
                // into a no-browser dialog.
                val ssoUrl = activity.viewModel.ssoUrlCache.getUrl()
                Log.i("LoginActivity", "ssoUrl=$ssoUrl")
                if (!ssoUrl.isNullOrEmpty()) {
                    try {
                        val intent = WebIntent(activity, ssoUrl).build()
                        activity.webLauncher.launch(intent)
                    } catch (error: ActivityNotFoundException) {
                        AlertDialogs.show(
                            context = activity,
                            message = activity.getString(R.string.login_failed_because_no_web_browser_is_installed_on_this_device),
                            positiveText = activity.getString(R.string.ok),
                        )
                    }
                } else {
                    AlertDialogs.show(
                        context = activity,
                        message = activity.getString(R.string.login_sso_url_is_empty_please_contact_us),
                        positiveText = activity.getString(R.string.ok),
                    )
                }
                Unit
            }

            5 -> {
                val activity = receiver as BaseChatActivity
                val count = p1 as Int?
                Log.d("ActiveChat :ChatActivity", "unread count updated $count")
                // A count of 3 gives the description "Go to first unread 3 unread", and null gives
                // "Go to first unread". Screen readers announce this text for the jump button.
                val suffix = if (count == null) "" else " $count unread"
                activity.binding.jumpButton.contentDescription = "Go to first unread$suffix"
                Unit
            }

            6 -> {
                // The result's value is passed through onSuccess to a ResultHandler2 built with
                // case 3 and this fragment. Nothing else is done with the result here.
                val fragment = receiver as GroupSettingsFragment
                (p1 as ApiResult<*>).onSuccess { ResultHandler2(3, fragment).invoke(it) }
                Unit
            }

            7 -> {
                val viewModel = receiver as CustomerInfoInputViewModel
                // The verification data may be null and goes straight into the customer info
                // request. That request's result is returned to the caller.
                val data = p1 as VerificationData?
                CoroutineHelper.resultOf(CustomerInfoInputViewModel.CustomerInfoRequestResult(viewModel, data, null))
            }

            8 -> {
                val activity = receiver as PassportActivity
                when (val result = p1 as ApiResult<*>) {
                    is ApiResult.Success -> {
                        // On success, an agency that allows region switching goes on to region
                        // switching. Otherwise a main-screen intent limited by setPackage to this
                        // app's own package is started, and the passport screen is finished so it
                        // leaves the back stack.
                        val agency = activity.passportViewModel.currentAgency()
                        if (agency != null && agency.canSwitchRegion) {
                            activity.switchRegion()
                        } else {
                            // If no region to switch, go to main page.
                            val intent = IntentFactory.create("com.beltarix.scikidz.main")
                            intent.setPackage(activity.applicationContext.packageName)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }

                    is ApiResult.Failure -> activity.showFailure(result.exception)
                }
                Unit
            }

            9 -> {
                val fragment = receiver as CenterTheme
                @Suppress("UNCHECKED_CAST")
                val openHours = p1 as List<Nothing>
                // The open-hours list is shown in a dialog on the parent fragment manager under a
                // fixed tag, so callers can look it up by that tag.
                CenterOpenHoursDialog.newInstance(openHours)
                    .show(fragment.parentFragmentManager, "CENTER_LIST_OPEN_HOURS")
                Unit
            }

            10 -> {
                val activity = receiver as PreferredCenterListActivity
                // Any selected center enables the done action. The entity itself is only
                // type-checked and never read.
                p1 as CenterEntity
                activity.binding.doneEnabled = true
                Unit
            }

            11 -> {
                val fragment = receiver as LoadingFragment
                // True shows the progress bar and false hides it. The view binding must still
                // exist when this runs, or the !! throws.
                val loading = p1 as Boolean
                if (loading) {
                    fragment.viewBinding!!.progressBar.show(fragment.requireActivity())
                } else {
                    fragment.viewBinding!!.progressBar.hide(fragment.requireActivity())
                }
                Unit
            }

            else -> {
                val fragment = receiver as EquipmentFragment
                // A null error throws at the !! before any dialog appears. Otherwise an error
                // dialog for the throwable is shown over the fragment's activity.
                val error = p1 as Throwable?
                val activity = fragment.requireActivity()
                ErrorDialog(activity, error!!).show(null)
                Unit
            }
        }
    }
}
