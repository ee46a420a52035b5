package settings

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.preferences.PreferenceStore
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import builders.RetrofitBuilders
import com.pelvivio.lib.network.ResultEntity
import retrofit2.http.GET
import services.ApiServices

/**
 * The agency's system settings for the signed-in user: the date format, the category types to
 * list, and whether the calendar and register tabs are on. Fetched after sign-in ([save]) and
 * kept in preferences.
 */
class DateFormatPattern(private val store: PreferenceStore) {

    /** The settings as the backend sends them. */
    data class SystemSettings(
        val datePattern: String? = null,
        val categoryTypes: String? = null,
        val calendarEnabled: Boolean = false,
        val registerEnabled: Boolean = false,
    )

    interface SettingsApi {
        @GET("portal/settings/system")
        suspend fun getSystemSettings(): ResultEntity<SystemSettings>
    }

    private val settings: SystemSettings
        get() = store.getString(KEY)?.let { GsonHolder.gson.fromJson(it, SystemSettings::class.java) } ?: SystemSettings()

    /** Fetches the settings and keeps them; a failure keeps the previous ones. */
    suspend fun save() {
        runCatching { api().getSystemSettings() }.getOrNull()
            ?.takeIf { it.isSuccess() }?.data
            ?.let { store.put(KEY, it) }
    }

    /** The same fetch, when an account is switched. */
    suspend fun loadSettings() = save()

    fun pattern(): String = settings.datePattern ?: "MM/dd/yyyy"
    fun categoryTypes(): String = settings.categoryTypes.orEmpty()
    fun hasCalendar(): Boolean = settings.calendarEnabled
    fun hasRegister(): Boolean = settings.registerEnabled

    private fun api(): SettingsApi = ApiServices.createApiService(
        GsonHolder.gson,
        RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl).client(
            ClientBuilder.build(listOf(AuthInterceptor(), ClientIdInterceptor(ClientIdHolder), HeadersInterceptor()))
        ),
        SettingsApi::class.java,
    )

    private companion object {
        const val KEY = "system_settings"
    }
}
