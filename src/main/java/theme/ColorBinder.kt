/*
 * Paints one ARGB colour onto views, progress bars and drawables. setTint picks what to colour by
 * view type, and the seven named aliases all delegate to it. The two state-list helpers wrap a
 * colour as a single-colour ColorStateList.
 */
package theme

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.viewext.setProgressTint

/** Paints views and drawables with theme colours. */
object ColorBinder {
    /**
     * The list holds one colour for every state, so pressed, disabled and checked views look the
     * same.
     */
    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /**
     * Gives the same result as toColorStateList.
     */
    @JvmStatic
    fun toStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /** Tints an image view's image, a text view's text, or another view's background. */
    @JvmStatic
    fun setTint(view: View?, color: Int) {
        // ImageView is tested first. A Button or EditText, being a TextView, gets its text
        // coloured, not its background.
        when (view) {
            // A null view has nothing to paint, so the call just returns.
            null -> return
            is ImageView -> view.imageTintList = ColorStateList.valueOf(color)
            is TextView -> view.setTextColor(color)
            else -> view.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Changing setTint changes every one of these seven entry points.
     */
    @JvmStatic fun bindTint(view: View?, color: Int) = setTint(view, color)
    @JvmStatic fun applyTint(view: View?, color: Int) = setTint(view, color)
    @JvmStatic fun setIconTint(view: View?, color: Int) = setTint(view, color)
    @JvmStatic fun setImageTint(view: View?, color: Int) = setTint(view, color)
    @JvmStatic fun setTintColor(view: View?, color: Int) = setTint(view, color)
    @JvmStatic fun tintIcon(view: View?, color: Int) = setTint(view, color)
    @JvmStatic fun tintImage(view: View?, color: Int) = setTint(view, color)

    /** Tints a progress bar (see ViewExt setProgressTint). */
    @JvmStatic
    fun apply(progressBar: ProgressBar, color: Int, isDeterminate: Boolean) =
        progressBar.setProgressTint(color, isDeterminate)

    /** Tints a drawable. */
    @JvmStatic
    fun bind(drawable: Drawable?, color: Int) {
        // For a null drawable both calls are skipped.
        drawable?.setTint(color)
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint, so an
        // icon becomes a solid silhouette of that colour.
        drawable?.setTintMode(PorterDuff.Mode.SRC_IN)
    }
}
