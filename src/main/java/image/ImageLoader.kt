package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads images from their addresses into image views (Glide), with an optional placeholder. */
object ImageLoader {

    /**
     * Shows the image at [url] in [view]; [placeholder] (a drawable resource, 0 for none) shows
     * meanwhile and when there is no address. [options] is told how it went.
     */
    @JvmStatic
    fun load(view: ImageView, url: String?, placeholder: Int, options: ImageOptions?) {
        if (url.isNullOrEmpty()) {
            if (placeholder != 0) view.setImageResource(placeholder) else view.setImageDrawable(null)
            options?.onResult(false)
            return
        }
        var request = Glide.with(view).load(url)
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        if (options != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    options.onResult(false)
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    options.onResult(true)
                    return false
                }
            })
        }
        request.into(view)
    }

    /** The same as [load]. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int, options: ImageOptions?) =
        load(view, url, placeholder, options)
}
