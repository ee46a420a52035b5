/*
 * Implements one Function1 whose constructor kind selects which of nine behaviours runs against
 * the stored receiver and the invocation argument. Each branch casts both the receiver and the
 * argument to the types it expects, so a kind paired with the wrong receiver or argument throws
 * ClassCastException at invoke time. Kinds 5 and 7 return the receiver's own result, and the
 * others return Unit. Kind 3 does the most work: it splits a fetched cookie string into per-cookie
 * header strings and appends a locale cookie and a marker cookie. It then either hands them to a
 * cookie-removal callback with a dispatch action or sets fixed cookies and runs that action at
 * once.
 */
package app.callback

import android.content.Intent
import android.util.Log
import android.view.View
import app.callbacks.ItemListAdapter
import handlers.ServiceConfigToken
import errors.ErrorDialog
import app.error.ErrorResultActivity
import sites.MoreLoadAdapter
import app.network.CookieResultHandler
import app.network2.CookieHelper
import app.util2.ApiResult
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.biz.chat.CreateChatActivity
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.product.view.ActivityProductListActivity
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.challenge.ChallengeFragment
import com.pelvivio.link.common.feature.view.webview.AlkCookieItemEntity
import com.pelvivio.link.photo.DateGroupListAlbumFragment
import com.quarolor.center.PreferredSiteListActivity
import handlers.CookieRemovalCallback
import handlers.DispatchAction
import org.kodein.di.instance
import java.util.Locale

// Holds several callbacks; kind selects which one runs.
class UiActionCallback(
    val kind: Int,
    val receiver: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 7 are matched explicitly; any other value falls to the else branch, which
        // expects a MoreLoadAdapter receiver.
        when (kind) {
            0 -> {
                val fragment = receiver as DateGroupListAlbumFragment
                val error = p1 as Throwable
                val companion = DateGroupListAlbumFragment.Companion
                ErrorDialog(fragment.requireActivity(), error).show(null)
                return Unit
            }
            1 -> {
                val activity = receiver as ActivityProductListActivity
                val single = p1 as Boolean
                // A true argument hides the subtitle and false shows it.
                activity.binding.subtitleText.visibility = if (single) View.GONE else View.VISIBLE
                return Unit
            }
            2 -> {
                val adapter = receiver as ItemListAdapter
                val list = p1 as List<Any?>
                adapter.items = list
                // The whole list is replaced rather than diffed, so every row is rebound.
                adapter.notifyDataSetChanged()
                return Unit
            }
            3 -> {
                val fragment = receiver as ActiveWebViewFragment
                val cookieString = p1 as ApiResult<String>
                val companion = ActiveWebViewFragment.Companion
                // Any non-success result skips cookie handling entirely and only switches the
                // fragment to its loading state.
                if (cookieString is ApiResult.Success) {
                    val it = cookieString.value
                    // An empty string clears cookies only when the args are invalid; empty input
                    // with valid args still runs the build, yielding just the locale and marker
                    // cookies.
                    if (it.isEmpty() && !fragment.args.isValid()) {
                        CookieHelper.clear()
                    } else {
                        val block = DispatchAction(fragment, 0)
                        Log.d(ActiveWebViewFragment::class.java.simpleName, "fetched cookieString, length:" + it.length)
                        val graphContext: ServiceConfigToken by fragment.di.instance()
                        var tmp: String
                        // tmp holds the token only when the config is not disabled and the args
                        // are valid; otherwise it is empty, so the locale cookie name gets no
                        // prefix.
                        when {
                            graphContext.isDisabled() -> {
                                tmp = ""
                            }
                            fragment.args.isValid() -> {
                                tmp = graphContext.token()
                            }
                            else -> {
                                tmp = ""
                            }
                        }
                        val mutList = ArrayList<String>()
                        val result = ArrayList<String>()
                        // Worked trace: "A=1; Path=/; B=2; Domain=x.example" starts a cookie for
                        // A=1 and gives it Path=/. B=2 flushes A's header and starts a new cookie.
                        // Domain sets B's domain and makes tokenStr "x.example", and B is flushed
                        // after the loop.
                        val iterator = it.split(";").iterator()
                        var last: CookieResultHandler? =  null
                        var tokenStr: String? = null
                        var tokenBlob: String? = null
                        // A plain property starts a new cookie; attribute keywords belong to the current one.
                        while (iterator.hasNext()) {
                            val item = iterator.next().trim()
                            // result keeps every trimmed segment, attributes included, so the
                            // later LOGGED_JSESSIONID search can see all of them.
                            result.add(item)
                            val lower = item.lowercase(Locale.ROOT)
                            // Matching is case-insensitive through Locale.ROOT lowercasing; secure
                            // and httponly must match the whole segment, the others only its
                            // prefix.
                            if (lower.startsWith("path=") || lower.startsWith("domain=") || lower.startsWith("samesite=") || lower.startsWith("expires=") || lower.startsWith("max-age=") || lower == "secure" || lower == "httponly") {
                                // keyword is used only for logging and comes from the name of the
                                // cookie currently being built.
                                val keyword = tokenBlob?.substringBefore('=') ?: "unkonw property"
                                Log.d("devuser", "$keyword's keyword:[" + item + "]")
                                if (item.lowercase(Locale.ROOT).startsWith("path=")) {
                                    // An attribute that appears before any plain property has no
                                    // current cookie and is dropped.
                                    last?.let { (it.entity as AlkCookieItemEntity).setPath(item) }
                                } else if (item.lowercase(Locale.ROOT).startsWith("domain=")) {
                                    last?.let { (it.entity as AlkCookieItemEntity).setDomain(item) }
                                    // Only the first Domain attribute sets tokenStr, while each
                                    // later one still sets the domain of its own cookie.
                                    if (tokenStr == null) {
                                        val parts = item.split("=", limit = 2)
                                        // With limit 2, any further '=' stays inside the value.
                                        if (parts.size >= 2) {
                                            tokenStr = parts[1]
                                        }
                                    }
                                } else {
                                    val loweredItem = item.lowercase(Locale.ROOT)
                                    if (!loweredItem.startsWith("samesite=") && !loweredItem.startsWith("expires=") && !loweredItem.startsWith("secure")) {
                                        item.lowercase(Locale.ROOT).startsWith("httponly")
                                    }
                                }
                            } else {
                                Log.d("devuser", "newProperty = ${item.substringBefore('=')}")
                                last?.let {
                                    // A null header from buildCookieHeader means that cookie is
                                    // left out of the list.
                                    val str = it.buildCookieHeader()
                                    if (str != null) {
                                        mutList.add(str)
                                    }
                                }
                                // The previous cookie is flushed before last is replaced, so each
                                // parsed cookie is added once and in input order.
                                last = CookieResultHandler(0)
                                (last.entity as AlkCookieItemEntity).setName(item)
                                tokenBlob = item
                            }
                        }
                        // The final cookie has no following property to trigger its flush, so it
                        // is flushed here.
                        last?.let {
                            val str = it.buildCookieHeader()
                            if (str != null) {
                                mutList.add(str)
                            }
                        }
                        // This fallback domain is used when no Domain attribute was seen.
                        val str = tokenStr.takeIf { it1 -> it1 != null } ?: ".portal.example"
                        // Locale cookie, named after the prefix of the LOGGED_JSESSIONID property.
                        val tail = CookieResultHandler(0).also { handler ->
                            var localEntity = handler.entity as AlkCookieItemEntity
                            var firstLogged = result.firstOrNull { logged ->
                                logged.trim().contains("LOGGED_JSESSIONID")
                            }
                            // loggedId is the text before LOGGED_JSESSIONID in the first segment
                            // that contains it, so "X_LOGGED_JSESSIONID=abc" gives "X_"; it is
                            // empty when no segment matches.
                            val loggedId = firstLogged?.split("LOGGED_JSESSIONID")?.firstOrNull() ?: ""
                            val prefix = tmp
                            // For example, tmp "t1" with language "en_US" names the cookie
                            // loggedId + "t1_locale=en-US".
                            val namePrefix = if (prefix.isEmpty()) "" else prefix + "_"
                            val localeSuffix = "locale=" + LocalizationManager.currentLangAndCountry().replace("_", "-")
                            localEntity.setName(loggedId + namePrefix + localeSuffix)
                            localEntity.setPath("Path=/")
                            localEntity.setDomain("Domain=" + str)
                        }
                        // The locale and marker cookies come after the parsed cookies, so the list
                        // order is parsed, then locale, then marker.
                        tail.buildCookieHeader()?.let {
                            mutList.add(it)
                        }
                        val external = CookieResultHandler(0).also { handler ->
                            val localEntity = handler.entity as AlkCookieItemEntity
                            val externalAccess = "external_access_from=ACAP_APP"
                            localEntity.setName(externalAccess)
                            localEntity.setPath("Path=/")
                            localEntity.setDomain("Domain=" + str)
                        }
                        external.buildCookieHeader()?.let {
                            mutList.add(it)
                        }
                        // For any kind other than CUSTOM, the removal callback receives the
                        // domain, the header list and the dispatch action. For CUSTOM, the parsed
                        // list is not applied; only the fixed marker cookies are set before the
                        // action runs at once.
                        if (fragment.args.kind != ActiveWebViewFragment.WebViewArgs.CUSTOM) {
                            fragment.cookieManager.removeAllCookies(
                                CookieRemovalCallback(fragment, str, mutList, block),
                            )
                        } else {
                            fragment.cookieManager.setCookie(".portal.example", "external_access_from=ACAP_APP")
                            fragment.cookieManager.setCookie(".site.example", "external_access_from=ACAP_APP")
                            block()
                        }
                    }
                } else {
                    fragment.setLoading(true)
                }
                return Unit
            }
            4 -> {
                val fragment = receiver as ChallengeFragment
                val error = p1 as Throwable
                val companion = ChallengeFragment.Companion
                ErrorDialog(fragment.requireActivity(), error).show(null)
                return Unit
            }
            5 -> {
                val viewModel = receiver as GroupSettingsVM
                val resultData = p1 as ChatRoom
                // The view model's result is returned to the caller unchanged.
                return viewModel.switchToMuteResult(resultData)
            }
            6 -> {
                val activity = receiver as ErrorResultActivity
                val errorData = p1 as ACError
                val companion = ErrorResultActivity
                // The error travels to the calling activity under EXTRA_ERROR.
                val intent = Intent().putExtra("EXTRA_ERROR", errorData)
                // -1 equals Activity.RESULT_OK, and finish comes after setResult so the caller
                // receives this intent.
                activity.setResult(-1, intent)
                activity.finish()
                return Unit
            }
            7 -> {
                val activity = receiver as CreateChatActivity
                val user = p1 as ChatUser
                val companion = CreateChatActivity
                // Whatever containsUser returns becomes this callback's return value.
                return activity.viewModel.containsUser(user)
            }
            else -> {
                val adapter = receiver as MoreLoadAdapter
                val list = p1 as List<Any?>
                val companion = PreferredSiteListActivity
                // The list is appended to the adapter's existing items instead of replacing them.
                adapter.addMore(list)
                return Unit
            }
        }
    }
}
