package app.splash

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.room.j_2
import app.data.LazyInitializer
import app.model.MemberModel
import app.prefs.PreferenceStore
import app.ui.MemberFragment
import com.pelvivio.link.my.account.view.BadgeListActivity
import com.pelvivio.link.my.account.view.MyAccountActivity
import org.kodein.di.DIAware
import org.kodein.di.instance
import session.key.CacheKeyProvider

/**
 * kind selects the branch, and arg is cast to that branch's type.
 */
class AccountTask(val kind: Int, private val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val di: DIAware = arg as DIAware
                // These delegates resolve from di on first read, which happens when they are
                // passed to LazyInitializer.
                val preferenceStore: PreferenceStore by di.instance()
                val cacheKeyProvider: CacheKeyProvider by di.instance()
                return LazyInitializer(preferenceStore, cacheKeyProvider)
            }
            1 -> {
                val db: j_2 = arg as j_2
                return !db.a.inCompatibilityMode() || db.a.isOpenInternal
            }
            2 -> {
                val activity: MyAccountActivity = arg as MyAccountActivity
                activity.startActivity(Intent(activity, BadgeListActivity::class.java))
                return Unit
            }
            else -> {
                val fragment: MemberFragment = arg as MemberFragment
                // requireActivity throws IllegalStateException if the fragment is detached; using
                // the activity's store lets fragments in one activity share a MemberModel.
                val activity = fragment.requireActivity()
                // The model is scoped to the hosting activity
                return ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )[MemberModel::class]
            }
        }
    }
}
