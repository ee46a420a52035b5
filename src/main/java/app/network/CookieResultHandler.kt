/*
 * Adapts one object to two callback interfaces, keeping a mode number in func and a working value
 * in obj. Each method casts obj to the type it needs: a ChallengeRepository for the wait list, a
 * ResponseHandler for responses, an AlkCookieItemEntity for the cookie header, and a String for
 * toString in mode 3. The constructor used therefore decides which methods run without a
 * ClassCastException. Among the methods, only toString reads func.
 */
package app.network

import app.network2.ResponseHandler
import app.network2.ResponseListener
import app.reservation.cancel.ChallengeRepository
import app.reservation.cancel.WaitListSource
import app.util2.ApiResult
import app.loader.DrawableLoader
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.common.feature.view.webview.AlkCookieItemEntity
import network.ResultMapper
import support.Registry

// Behaviour is chosen by [func]; [obj] holds the value that behaviour works on.
class CookieResultHandler : ResponseListener, WaitListSource {
    @JvmField
    val func: Int
    @JvmField
    val obj: Any?

    constructor(service: ChallengeRepository) {
        // Fixing func at 1 only means that toString falls back to the default text.
        this.func = 1
        this.obj = service
    }

    constructor(func: Int, obj: Any?) {
        this.func = func
        this.obj = obj
    }

    constructor(func: Int) {
        this.func = func
        // Mode 4 starts from a new Registry, and every other mode, 3 included, starts from a new
        // cookie entity.
        val initial = if (func == 4) {
            Registry()
        } else {
            AlkCookieItemEntity()
        }

        this.obj = initial
    }

    override suspend fun fetchWaitList(): ApiResult<*> {
        val service = (obj as ChallengeRepository)
        var resultEntity: ResultEntity<*>?

        val result: ApiResult<Any> = try {
            resultEntity = service.loadWaitList()
            // The hook is optional and sees the raw entity before mapping. When it is null, the
            // call is skipped.
            DrawableLoader.resultListener?.onResult(resultEntity)
            ResultMapper.mapResult(resultEntity)
        } catch (th: Throwable) {
            // Any throwable, including one raised by the hook, becomes a Failure instead of
            // propagating to the caller.
            ResultMapper.mapException(th)
        }

        return when (result) {
            is ApiResult.Success -> {
                // A Success payload must be a RecordsEntity. Null records become an empty list, so
                // callers get Success(emptyList()) rather than a null payload.
                val records = (result.data as RecordsEntity<*>).records
                ApiResult.Success(records ?: emptyList<Any?>())
            }
            is ApiResult.Failure -> result
        }
    }

    override fun onResponse(
        url: String?,
        name: Int,
        reason: Throwable?,
        cookieBody: ByteArray?,
        headers: Map<*, *>?
    ) {
        val handler = (obj as ResponseHandler)

        handler.handleResponse(url, name, reason, cookieBody, headers)
    }

    override fun toString(): String {
        // Mode 3 wraps the stored string in angle brackets, so obj "abc" prints as "<abc>". Other
        // modes use the default Object text.
        return if (func == 3) {
            "<" + obj as String + ">"
        } else {
            super.toString()
        }
    }

    /**
     * Joins the non-empty cookie attributes with ";".
     *
     * @return the joined string, or null when no attribute is set
     */
    fun buildCookieHeader(): String? {
        // Attributes are added in a fixed order (name, path, domain, expires, secure, httpOnly,
        // sameSite) and joined without spaces, so name "a" with secure "Secure" gives "a;Secure".
        val cookieList: MutableList<String> = ArrayList()
        val cookieItem = (obj as AlkCookieItemEntity)
        if (cookieItem.name?.isNotEmpty() == true) {
            cookieList.add(cookieItem.name!!)
        }
        if (cookieItem.path?.isNotEmpty() == true) {
            cookieList.add(cookieItem.path!!)
        }
        if (cookieItem.domain?.isNotEmpty() == true) {
            cookieList.add(cookieItem.domain!!)
        }
        if (cookieItem.expires?.isNotEmpty() == true) {
            cookieList.add(cookieItem.expires!!)
        }
        if (cookieItem.secure?.isNotEmpty() == true) {
            cookieList.add(cookieItem.secure!!)
        }
        if (cookieItem.httpOnly?.isNotEmpty() == true) {
            cookieList.add(cookieItem.httpOnly!!)
        }
        if (cookieItem.sameSite?.isNotEmpty() == true) {
            cookieList.add(cookieItem.sameSite!!)
        }
        if (cookieList.isEmpty()) {
            return null
        }
        return cookieList.joinToString(";")
    }
}
