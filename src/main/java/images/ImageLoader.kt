package images

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Loads pictures from the backend into image views (Glide). */
object ImageLoader {
    /** The picture at url, with a placeholder (and error picture, by default the placeholder) while it loads. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int, error: Int?) {
        Glide.with(view).load(url).placeholder(placeholder).error(error ?: placeholder).into(view)
    }

    /**
     * A header picture: blurred (the background copy) or sharp, centre-cropped, cached on disk only
     * when caching is allowed; a blank url clears the view.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String, blurred: Boolean, centerCrop: Boolean, cacheEnabled: Boolean, blurRadius: Int) {
        if (url.isBlank()) {
            Glide.with(view).clear(view)
            return
        }
        var options = RequestOptions().diskCacheStrategy(if (cacheEnabled) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
        if (centerCrop) options = options.centerCrop()
        if (blurred) options = options.sizeMultiplier(1f / (blurRadius + 1))
        view.alpha = if (blurred) 0.4f else 1f
        Glide.with(view).load(url).apply(options).into(view)
    }
}
