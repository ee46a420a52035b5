package graphics

import androidx.core.graphics.ColorUtils

/** Colour helpers. */
object ColorUtil {
    /** The colour with its alpha replaced, e.g. 230 of 255 keeps it about 90% opaque. */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
