package theme

import android.graphics.Color

/**
 * The colours the product pickers paint with, taken from the current brand colours
 * ([ThemeHolder.colorTheme]); the pickers' bindings read them under several names.
 */
class ThemeColors(private val theme: ColorTheme = ThemeHolder.colorTheme) {
    fun getTextColor(): Int = theme.textColor
    fun getAccentColor(): Int = theme.accentColor
    fun getPrimaryColor(): Int = theme.primaryColor
    fun getBackgroundColor(): Int = theme.backgroundColor
    fun getCardBackgroundColor(): Int = theme.surfaceColor
    fun getIconColor(): Int = theme.iconTint
    fun getTintColor(): Int = theme.primaryColor
    fun getTitleColor(): Int = theme.primaryColor
    fun getRefreshColor(): Int = theme.primaryColor
    fun getSwipeRefreshColor(): Int = theme.primaryColor
    fun getSelectedStrokeColor(): Int = theme.primaryColor
    fun getEmptyTextColor(): Int = theme.textColor
    fun getLabelColor(): Int = theme.textColor
    fun getCancelTextColor(): Int = theme.textColor
    fun getInfoColor(): Int = SECONDARY
    fun textColor(): Int = theme.textColor
    fun accentColor(): Int = theme.accentColor
    fun primaryColor(): Int = theme.primaryColor
    fun backgroundColor(): Int = theme.backgroundColor
    fun swipeColor(): Int = theme.primaryColor
    fun secondaryColor(): Int = SECONDARY
    fun subtitleColor(): Int = SECONDARY

    private companion object {
        /** Grey for secondary text: dates, counts, info rows. */
        val SECONDARY = Color.parseColor("#616161")
    }
}
