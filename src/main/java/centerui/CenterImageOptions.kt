package centerui

import android.view.View
import app.center.binding.CenterItemBinding
import image.ImageOptions

/** The center detail's photo: when it cannot be loaded, its card is hidden. */
class CenterImageOptions(private val binding: CenterItemBinding) : ImageOptions {
    override fun onResult(loaded: Boolean) {
        if (!loaded) binding.cardView.visibility = View.GONE
    }
}
