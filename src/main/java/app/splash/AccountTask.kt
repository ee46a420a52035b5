/*
 * A single callable runs one of four small actions chosen by kind, reading its input from the
 * untyped arg, which must match the type that branch casts to or the cast throws
 * ClassCastException. Kind 0 builds a CenterRepo from dependencies resolved through DI. Kind 1
 * computes a Boolean from a Room database's state. Kind 2 starts the badge list screen. Any other
 * kind returns the MemberModel shared by the fragment's host activity.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.splash

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.room.InvalidationTracker
import com.quarolor.center.repo.CenterRepo
import member.MemberModel
import app.preferences.PreferenceStore
import com.pelvivio.link.my.account.view.membership.multiple.AllMembershipCardsFragment
import com.pelvivio.link.my.account.view.BadgeListActivity
import com.pelvivio.link.my.account.view.MyAccountActivity
import org.kodein.di.DIAware
import org.kodein.di.instance
import session.key.CacheKeyProvider

/**
 * kind picks the branch in invoke, and arg carries the one object that branch needs.
 */
class AccountTask(val kind: Int, private val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val di: DIAware = arg as DIAware
                // These delegates resolve from di on first read, which happens when they are
                // passed to CenterRepo.
                val preferenceStore: PreferenceStore by di.instance()
                val cacheKeyProvider: CacheKeyProvider by di.instance()
                return CenterRepo(preferenceStore, cacheKeyProvider)
            }
            1 -> {
                val db: InvalidationTracker = arg as InvalidationTracker
                // This is true whenever the database is not in compatibility mode; in that mode it
                // is true only once the database is open.
                return !db.database.inCompatibilityMode() || db.database.isOpenInternal
            }
            2 -> {
                val activity: MyAccountActivity = arg as MyAccountActivity
                activity.startActivity(Intent(activity, BadgeListActivity::class.java))
                // Unit is returned so that this branch also yields a value for the Any? result.
                return Unit
            }
            else -> {
                val fragment: AllMembershipCardsFragment = arg as AllMembershipCardsFragment
                val activity = fragment.requireActivity()
                // The model is scoped to the hosting activity
                return ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )[MemberModel::class.java]
            }
        }
    }
}
