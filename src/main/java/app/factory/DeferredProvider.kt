/*
 * Acts as a zero-argument function that, when invoked, picks one of several actions by the integer
 * kti and applies it to target, cast to the type that branch expects. Some branches build and
 * return an object (a photo repository, a pager adapter, a view model factory, a view model, a
 * scroll listener, a nav controller), while others only cause side effects such as dismissing a
 * dialog, showing a confirm dialog or starting an activity. The cast happens only inside invoke,
 * so a target of the wrong type fails with a cast exception at call time, not at construction.
 */
package app.factory

import android.content.Intent
import app.challenge.health.ChallengePopupViewModel
import app.actions.ActionDialogFragment
import app.dialog.simpleOkAndCancel
import app.location.detail.LocationDetailViewModel
import app.location.remote.LocationDataSource
import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment as ViewModelHolder
import app.ui.bind.MainPagerAdapter
import com.pelvivio.link.challenge.ChallengePopupActivity
import com.pelvivio.link.home.MainActivity
import com.pelvivio.link.location.view.LocationDetailActivity
import com.pelvivio.link.my.account.R as Resources2
import com.pelvivio.link.my.account.view.MyAccountActivity
import com.quarolor.center.PreferredSiteListActivity
import com.quarolor.center.PreferredSiteListActivity.PreferredSiteScrollListener
import com.beltarix.basic.fitness.FitnessActivity
import com.beltarix.basic.fitness.R as ResourceIds
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.photo.repo.PhotoRepository
import androidx.navigation.fragment.NavHostFragment
import org.kodein.di.DI
import org.kodein.di.instance

class DeferredProvider(
    private val kti: Int,
    val target: Any
): kotlin.jvm.functions.Function0<Any?> {
    /**
     * The result is whatever the chosen branch's last expression yields: branch 5 returns target
     * unchanged, and branches 4 and 8 end in calls that return Unit.
     */
    override fun invoke(): Any {
        return when (kti) {
            0 -> {
                PhotoRepository(target as DI)
            }
            1 -> {
                with(target as MainActivity) {
                    // Pages are taken in the order tabItems returns them, so the adapter's page
                    // positions follow that order.
                    val items = viewModel.tabItems().map { it.page }
                    MainPagerAdapter(items, supportFragmentManager, lifecycle)
                }
            }
            2 -> {
                with(target as ChallengePopupActivity) {
                    ChallengePopupViewModel.Factory(di)
                }
            }
            3 -> {
                with(target as LocationDetailActivity) {
                    // Kodein's delegated instance is resolved lazily, on its first read in the
                    // next line, not when the delegate is declared.
                    val locationDataSource: LocationDataSource by di.instance()
                    LocationDetailViewModel(locationDataSource)
                }
            }
            4 -> {
                with(target as ActionDialogFragment) {
                    // Dismissing with state loss allowed avoids the exception thrown after the
                    // host has saved its state; the result is posted afterwards.
                    dismissAllowingStateLoss()
                    vm.result.postValue(true)
                }
            }
            5 -> {
                // Identity branch: hands the target back as is.
                target
            }
            6 -> {
                with(target as PreferredSiteListActivity) {
                    PreferredSiteScrollListener(this)
                }
            }
            7 -> {
                with(target as FitnessActivity) {
                    simpleOkAndCancel(
                        title = null,
                        message = getString(ResourceIds.string.common_tap_ok_to_open_google).unify(),
                        positiveText = getString(ResourceIds.string.theme_ok),
                        onPositiveAction = {
                            startSignInIntent()
                        },
                        negativeText = getString(ResourceIds.string.theme_cancel),
                        onNegativeAction = { }
                    )

                }
            }
            8 -> {
                with(target as MyAccountActivity) {
                    // The intent is addressed by action string and limited by setPackage to this
                    // app's own package, so only a matching component in the same package can
                    // receive it.
                    val intent = Intent("com.beltarix.scikidz.webview")
                    intent.setPackage(packageName)
                    intent.putExtra("KEY_URL_TYPE", 1)
                    intent.putExtra("KEY_TITLE", getString(Resources2.string.myaccount_whish_list).unify())
                    startActivity(intent)
                }
            }
            else -> {
                // Every kti not matched above, including negative values, ends here; the cast
                // throws if the activity has no fragment with that id, and the branch returns that
                // host's navController.
                with(target as ViewModelHolder) {
                    requireActivity().supportFragmentManager.findFragmentById(
                        Resources2.id.nav_host_fragment_content_membership
                    ) as NavHostFragment
                }.navController
            }
        }
    }
}
