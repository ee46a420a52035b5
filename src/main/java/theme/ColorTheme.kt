package theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable

/**
 * The agency's brand colours (ARGB ints), which the screens and bindings paint with. ThemeHolder
 * holds the current one, built from the branding the backend sends.
 */
class ColorTheme(
    @JvmField val primaryColor: Int = Color.parseColor("#1E5AA8"),
    @JvmField val accentColor: Int = Color.parseColor("#F28C28"),
    @JvmField val textColor: Int = Color.parseColor("#212121"),
    @JvmField val backgroundColor: Int = Color.WHITE,
    @JvmField val surfaceColor: Int = Color.parseColor("#F5F5F5"),
    @JvmField val iconTint: Int = Color.parseColor("#1E5AA8"),
    @JvmField val strokeColor: Int = Color.parseColor("#BDBDBD"),
) {
    // The same colours under the names the bindings read them by.
    @JvmField val colorPrimary: Int = primaryColor
    @JvmField val themeColor: Int = primaryColor
    @JvmField val color: Int = primaryColor
    @JvmField val tintColor: Int = primaryColor
    @JvmField val iconColor: Int = iconTint

    fun getAccentColor(): Int = accentColor
    /** The tint of icons (the challenge bindings' name for iconTint). */
    fun getTint(): Int = iconTint
    /** The background of a card on a brand-coloured page. */
    fun cardColor(): Int = primaryColor
    fun accentColor(): Int = accentColor
    fun textColor(): Int = textColor
    fun contentColor(): Int = textColor
    fun secondaryColor(): Int = accentColor
    fun buttonColor(): Int = primaryColor
    fun progressColor(): Int = accentColor
    fun iconTintColor(): Int = iconTint
    fun iconColor(): Int = iconTint
    fun getColor(): Int = primaryColor
    fun getHighlightColor(): Int = accentColor

    /** The ripple of a touched item: the primary colour at a quarter of its opacity. */
    fun getRippleColor(): Int = Color.argb(64, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor))

    /** The focus ring around a focused item. */
    fun getItemRingFocus(): Int = accentColor

    fun backgroundDrawable(): ColorDrawable = ColorDrawable(primaryColor)

    /** A rounded background in the primary colour. */
    fun createBackgroundDrawable(): GradientDrawable = GradientDrawable().apply {
        setColor(primaryColor)
        cornerRadius = 8f
    }
}
