/*
 * Implements a no-argument callback that switches on func and casts obj to whatever that branch
 * needs. With 0 it builds an agency fragment factory from an activity's DI container. With 1 it
 * builds a CenterRepo from two DI-resolved dependencies. With 2 it asks a view model's factory for
 * a new object. Any other value opens a web-view screen from the account activity and returns
 * Unit.
 */
package app.bootstrap

import android.content.Context
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.agency.AgencyFragment
import com.pelvivio.link.agency.SelectRegionActivity
import com.pelvivio.link.my.account.R
import com.pelvivio.link.my.account.view.MyAccountActivity
import session.key.CacheKeyProvider
import intents.IntentFactory.create
import org.kodein.di.DI
import org.kodein.di.instance
import app.preferences.PreferenceStore
import com.quarolor.center.repo.CenterRepo as SplashModel
import app.sitesearch.SiteSearchViewModel

// No-argument action whose behaviour is chosen by [func] and which works on [obj].
class SupplierAction : Function0<Any?> {
    @JvmField
    val func: Int
    @JvmField
    val obj: Any?

    constructor(func: Int, obj: Any?)  {
        this.func = func
        this.obj = obj
    }

    override fun invoke(): Any? {
        when (this.func) {
            0 -> {
                return AgencyFragment.Factory((obj as SelectRegionActivity).di)
            }

            1 -> {
                val di = obj as DI
                // These delegated properties resolve lazily, so a missing binding fails only when
                // they are read in the constructor call below.
                val preferenceStore: PreferenceStore by di.instance()
                val cacheKeyProvider: CacheKeyProvider by di.instance()
                return SplashModel(preferenceStore, cacheKeyProvider)
            }

            2 -> {
                return (obj as SiteSearchViewModel).modelFactory.create()
            }

            else -> {
                val context: Context = obj as MyAccountActivity
                val intent = create("com.beltarix.scikidz.webview")
                // Limiting the intent to the app's own package keeps components of other apps from
                // matching the action.
                intent.setPackage(context.getPackageName())
                intent.putExtra("KEY_URL_TYPE", 3)
                intent.putExtra("KEY_TITLE", context.getString(R.string.myaccount_transaction_history).unify())
                context.startActivity(intent)
                return Unit
            }
        }
    }
}
