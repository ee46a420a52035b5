/*
 * Returns the value of one of nine no-argument actions, picked by the constructor index, after
 * casting the stored target to the type that branch expects. Branch 0 and the fallback both build
 * a CenterRepo from a PreferenceStore and a CacheKeyProvider resolved through Kodein DI. Branch 0
 * resolves them from a ServiceModule's di, and the fallback from any DIAware target. The other
 * branches build a view-model factory, reload or initialise a list, build a key, re-emit state, or
 * start another screen.
 */
package app.lambda

import android.content.Intent
import app.factory.DiViewModelFactory
import app.navigation.toMainIntent
import app.network2.AuthTokenProvider
import app.preferences.PreferenceStore
import session.key.CacheKeyProvider
import org.kodein.di.DIAware
import org.kodein.di.instance
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.pelvivio.lib.biz.chat.vm.ChatViewModel
import com.pelvivio.link.common.feature.view.WebViewActivity
import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionAdapter
import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionRecyclerView
import com.pelvivio.link.login.native_.LoginActivity
import com.pelvivio.link.login.passport.PassportActivity
import com.pelvivio.link.photo.DateGroupAlbumActivity
import com.pelvivio.lib.arch.page.ContentPageActivity
import com.quarolor.center.repo.CenterRepo

// Runs one of several no-argument actions, chosen by [index], against [target].
class ZeroArgDispatcher(
    val index: Int,
    val target: Any?
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val _this = target as ServiceModule
            // Kodein's by instance() delegates resolve lazily, so both lookups happen when the
            // values are first read, as arguments to the CenterRepo constructor.
            val preferenceStore: PreferenceStore by _this.di.instance()
            val cacheKeyProvider: CacheKeyProvider by _this.di.instance()
            CenterRepo(preferenceStore, cacheKeyProvider)
        }
        1 -> {
            val _this = target as DateGroupAlbumActivity
            DiViewModelFactory(_this.di)
        }
        2 -> {
            // Requires the adapter's loadHeadStateView to be a LoadBiDirectionRecyclerView; any
            // other view type throws on the cast.
            val _this = target as LoadBiDirectionAdapter<*>
            (_this.loadHeadStateView as LoadBiDirectionRecyclerView).reload()
        }
        3 -> {
            val _this = target as ChatViewModel
            _this.buildGroupChatHasVisitedStateKey()
        }
        4 -> {
            val _this = target as LoginActivity
            // Both credential fields are cleared before the app switches to the web sign-in page.
            _this.binding.username.setText("")
            _this.binding.password.setText("")
            // The view model is touched before it is read for the URL
            _this.viewModel
            // The URL is the active client's base URL, then the agency key as a path segment, then
            // signin with the current language and country as the locale query; a null key becomes
            // empty.
            val country = _this.viewModel.agencyCache.agencyKey().orEmpty()
            val url = AuthTokenProvider.activeClient.baseUrl() + "/" + country + "/signin?" +
                "locale=" + LocalizationManager.currentLangAndCountry()
            _this.startActivity(Intent(_this, WebViewActivity::class.java).apply {
                putExtra("KEY_URL", url)
            })
        }
        5 -> {
            val _this = target as LoadMoreRecyclerView
            _this.lazyInit()
        }
        6 -> {
            val _this = target as PassportActivity
            // Re-posts the current value to the same LiveData, so its observers run again with an
            // unchanged state; delivery happens later on the main thread.
            _this.viewModel.currentState.postValue(_this.viewModel.currentState.value)
        }
        7 -> {
            // The preferred center picker (com.quarolor.center.PreferredCenterListActivity, a ContentPageActivity) hands itself.
            val _this = target as ContentPageActivity
            val mainActivityClassName = "com.beltarix.scikidz.main"
            // Setting the package limits the intent to this app's own components; finish() then
            // removes the calling screen from the back stack.
            val mainIntent = mainActivityClassName.toMainIntent().apply {
                `package` = _this.packageName
            }
            _this.startActivity(mainIntent)
            _this.finish()
        }
        else -> run {
            // Any index above 7 lands here, and the target only has to implement DIAware.
            val di = target as DIAware
            val preferenceStore: PreferenceStore by di.instance()
            val cacheKeyProvider: CacheKeyProvider by di.instance()
            CenterRepo(preferenceStore, cacheKeyProvider)
        }
    }
}
