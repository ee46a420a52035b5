package app.passport

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.common.cookie.AnetCuiCookiesEntity
import com.pelvivio.link.common.cookie.PassportV4CookiesEntity
import retrofit2.http.GET

/**
 * The signed-in member's web session cookies, which the web pages need: the passport's v4 cookies
 * (each string is a url followed by its cookies) and the registration site's cookie string.
 */
interface PassportService {
    @GET("portal/passport/v4cookies")
    suspend fun fetchV4Cookies(): ResultEntity<PassportV4CookiesEntity>

    @GET("portal/passport/cuicookies")
    suspend fun fetchCuiCookies(): ResultEntity<AnetCuiCookiesEntity>
}
