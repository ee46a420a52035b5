package app.login.repo

import app.network2.GsonHolder
import app.preferences.PreferenceStore
import com.pelvivio.lib.arch.crypto.decrypt
import com.pelvivio.lib.arch.crypto.encrypt
import com.pelvivio.link.user.repo.domain.UserEntity

/**
 * The account that signing in from the home screen switches away from: its tokens (stored
 * encrypted, like the session's) and its customer. A failed switch restores these tokens.
 */
class SettingsRepo(private val sp: PreferenceStore) {

    val accessToken: String
        get() = sp.getString(KEY_ACCESS_TOKEN)?.let { decrypt(it) }.orEmpty()

    val refreshToken: String
        get() = sp.getString(KEY_REFRESH_TOKEN)?.let { decrypt(it) }.orEmpty()

    val customer: UserEntity?
        get() = sp.getString(KEY_CUSTOMER)?.let { GsonHolder.gson.fromJson(it, UserEntity::class.java) }

    fun saveAccount(accessToken: String, refreshToken: String, customer: UserEntity?) {
        encrypt(accessToken)?.let { sp.putString(KEY_ACCESS_TOKEN, it) }
        encrypt(refreshToken)?.let { sp.putString(KEY_REFRESH_TOKEN, it) }
        if (customer != null) sp.put(KEY_CUSTOMER, customer) else sp.remove(KEY_CUSTOMER)
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "switch_access_token_encrypt"
        const val KEY_REFRESH_TOKEN = "switch_refresh_token_encrypt"
        const val KEY_CUSTOMER = "switch_customer"
    }
}
