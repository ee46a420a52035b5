package app.loader

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The hook that sees every backend answer (the raw envelope, before it is mapped to an ApiResult),
 * whichever repository made the call.
 */
object DrawableLoader {
    @JvmField
    var responseListener: ResponseListener? = null

    @JvmField
    var resultListener: ResultListener? = null

    fun interface ResponseListener {
        fun onResponse(response: Any?)
    }

    fun interface ResultListener {
        fun onResult(result: Any?)
    }

    /** The drawable resource [res] (null when there is none). */
    @JvmStatic
    fun loadDrawable(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)
}
