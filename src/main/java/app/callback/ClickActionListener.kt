/*
 * Routes a view click to one of six screens chosen by caseIndex. Cases 0 and 3 close the host
 * screen and case 1 returns the view model's products as an activity result. Cases 2 and 4 forward
 * to the view or the member model, and the default opens a facility reservation web page, or a
 * guest notice for guest users. receiver is cast on every click, so it must be the type the case
 * expects or a ClassCastException follows.
 */
package app.callback

import anc.feature.registration.view.UpcomingRegistrationsView
import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelvivio.facility.R
import com.pelvivio.lib.product.repo.domain.Product
import com.pelvivio.lib.product.view.GroupProductListActivity
import com.pelvivio.link.category.webview.ActiveWebViewActivity
import com.pelvivio.link.category.webview.ProductId
import com.pelvivio.link.common.common.settings.ChangeDistanceUnitActivity
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import com.quarolor.facility.view.facility.FacilityDetailActivity
import guest.GuestNotice
import members.MemberListFragment
import org.kodein.di.instance
import agency.AgencyCache
import app.analytics.AnalyticsTracker

/**
 * Click listener shared by several screens; [caseIndex] selects the screen held in [receiver].
 */
class ClickActionListener(val caseIndex: Int, val receiver: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                (receiver as DateGroupListAlbumFragment).requireActivity().finish()
            }

            1 -> {
                val activity = receiver as GroupProductListActivity
                val intent = Intent()
                val viewModel = activity.viewModelLazy.value
                // The products are copied into a new list and then into an ArrayList, so the
                // result extra holds the collection as it was at click time.
                val products = buildList<Product> {
                    viewModel.products.forEach { product ->
                        add(product)
                    }
                }
                // putExtra returns the same intent, so result is intent carrying KEY_PRODUCT_LIST.
                // The result is set before finish so the calling screen receives RESULT_OK with
                // that list.
                val result = intent.putExtra("KEY_PRODUCT_LIST", ArrayList(products))
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }

            2 -> {
                (receiver as UpcomingRegistrationsView).handleClick()
            }

            3 -> {
                (receiver as ChangeDistanceUnitActivity).finish()
            }

            4 -> {
                (receiver as MemberListFragment).memberModel.value.initializeRequest()
            }

            else -> {
                val activity = receiver as FacilityDetailActivity
                // Both dependencies are resolved lazily from the activity's DI container on first
                // access. getUser() must not return null here, or the !! throws before either
                // branch runs.
                val userProvider: AnalyticsTracker by activity.di.instance()
                val agencyCache: AgencyCache by activity.di.instance()
                val user = userProvider.getUser()!!
                if (user.isGuest) {
                    GuestNotice.show(
                        context = activity,
                        supportPhone = agencyCache.supportPhone(),
                        supportEmail = agencyCache.supportEmail(),
                        signupListener = null,
                    )
                } else {
                    // If the facility detail has not loaded yet the click does nothing. Otherwise
                    // the reservation page opens for the facility id with returnToHost set to
                    // false.
                    val facility = activity.viewModel.facilityDetail.value
                    if (facility != null) {
                        ActiveWebViewActivity.launch(
                            activity = activity,
                            productId = ProductId(facility.id, returnToHost = false),
                            title = activity.getString(R.string.facility_reservation)
                        )
                    }
                }
            }
        }
    }
}
