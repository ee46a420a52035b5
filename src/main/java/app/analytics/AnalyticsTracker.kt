package app.analytics

import app.network2.GsonHolder
import app.permission.NotificationType
import app.permission.UserType
import app.preferences.PreferenceStore
import com.pelvivio.link.user.repo.domain.UserEntity

/**
 * The signed-in user's profile and what the user may see, kept in preferences (also what the
 * code names UserCache).
 */
class AnalyticsTracker(private val store: PreferenceStore) {

    fun getUser(): UserEntity? =
        store.getString(KEY_USER)?.let { GsonHolder.gson.fromJson(it, UserEntity::class.java) }

    fun getCachedValue(): UserEntity? = getUser()

    /** The signed-in customer's id ("" when signed out). */
    fun userId(): String = getUser()?.id?.takeIf { it != 0 }?.toString().orEmpty()

    fun saveUser(user: UserEntity) = store.put(KEY_USER, user)

    fun getUserType(): UserType = if (getUser()?.isGuest == false) UserType.MEMBER else UserType.GUEST

    fun permissions(): Permissions = Permissions(getUserType())

    fun clear() = store.remove(KEY_USER)

    /** What the current user may see. */
    class Permissions(private val type: UserType) {
        fun has(notificationType: NotificationType): Boolean = type.allows(notificationType)
    }

    private companion object {
        const val KEY_USER = "user_profile"
    }
}
