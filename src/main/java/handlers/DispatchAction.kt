/*
 * Runs one of several fixed actions on a DI-aware screen, chosen by an integer kind, and returns
 * the result as Any?. Each branch casts target to the class that kind expects, then reloads a web
 * view, opens app settings, builds content, reads the agency time zone or fetches a shared view
 * model. Any kind outside 0 to 3 falls to the last branch. A mismatched kind and target pair fails
 * with ClassCastException.
 */
package handlers

import agency.AgencyCache
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import anc.feature.registration.view.UpcomingRegistrationsView
import anc.feature.registration.view.cancel.CancelReservationActivity
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment
import app.family.FamilyViewModel
import org.kodein.di.DIAware
import org.kodein.di.instance
import app.actions.PermissionFragment
import androidx.fragment.app.DialogFragment

/**
 * Callers get either Unit for side-effect branches or the branch's value, so they must know which
 * kind returns what.
 */
class DispatchAction(val target: DIAware, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {

            // Reloads the web view or restarts loading the product page
            0 -> {
                val c = target as ActiveWebViewFragment
                // Read only through value, in the branches that need a product id.
                val productId = c.productIdLazy
                // With a CUI web view that should enroll, loading restarts with the product id and
                // the optional direct URL, whatever page is showing.
                if (c.viewModel().webViewType == ActiveWebViewFragment.WebViewArgs.CUI && c.viewModel().shouldEnroll()) {
                    c.viewModel().load(productId.value,
                            c.arguments?.getString("KEY_DIRECT_URL"))
                } else {
                    when {
                        // A page is already loaded, so it is reloaded in place rather than fetched
                        // again through the view model.
                        !c.binding.webView.url.isNullOrEmpty() -> {
                            Log.d("ActiveWebViewFragment", "Not enrolling")
                            val onTimedOutPageUrl = c.onTimedOutPageUrl()
                            // An empty URL counts as absent, so the current page is reloaded
                            // instead.
                            if(onTimedOutPageUrl!=null && onTimedOutPageUrl.isNotEmpty()) {
                                Log.d("ActiveWebViewFragment", "reload onTimedOutPageUrl : $onTimedOutPageUrl")
                                c.binding.webView.loadUrl(onTimedOutPageUrl)
                            }else {
                                Log.d("ActiveWebViewFragment", "reload current page : $onTimedOutPageUrl")
                                c.binding.webView.reload()
                            }
                            // Clearing the record of loaded URLs after the reload, so pages are
                            // tracked afresh.
                            c.loadedUrls.clear()
                        }
                        c.viewModel().webViewType == ActiveWebViewFragment.WebViewArgs.CUSTOM -> {
                            // Without KEY_URL an empty string is loaded, then the view model loads
                            // with no product id.
                            c.loadUrl(c.arguments?.getString("KEY_URL") ?: "")
                            c.viewModel().load(null, c.arguments?.getString("KEY_DIRECT_URL"))
                        }
                        else -> c.viewModel().load(productId.value,
                                c.arguments?.getString("KEY_DIRECT_URL"))
                    }
                }
                // Unit marks a branch run only for its side effects.
                Unit
            }

            // Opens the app's system settings page
            1 -> {
                val c = target as (PermissionFragment)
                // The caller (MultiActionClickListener kind 1) hands a PermissionFragment; shown as a
                // dialog it is dismissed. Unlike dismiss, this does not throw if the state has already been saved.
                (c as? DialogFragment)?.dismissAllowingStateLoss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI points the settings screen at this app's own details page.
                intent.data = Uri.parse("package:" + c.requireActivity().packageName)
                c.startActivity(intent)
                Unit
            }

            2 -> {
                val c = target as (UpcomingRegistrationsView)
                // Whatever createContent returns is the result of this kind.
                UpcomingRegistrationsView.createContent(c)
            }

            // Time zone of the current agency
            3 -> {
                val c = target as (CancelReservationActivity)
                val agencyCache: AgencyCache by c.di.instance()
                // The zone id is the value returned to the caller.
                agencyCache.timeZoneId()
            }

            // View model shared with the hosting activity
            else -> {
                val c = target as (ViewQrcodeAndMembershipCardsFragment)
                val activity = c.requireActivity()
                // Scoped to the activity's store, so every fragment of that activity gets the same
                // FamilyViewModel instance.
                ViewModelProvider(
                        activity.viewModelStore,
                        activity.defaultViewModelProviderFactory
                )[FamilyViewModel::class.java]
            }

        }
    }
}
