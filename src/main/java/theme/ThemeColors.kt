/*
 * Maps a screen's colour roles onto a ColorTheme's seven colours. Each getter reads the theme on
 * every call. The default argument reads ThemeHolder.colorTheme only once, at construction, so an
 * instance built before ThemeHolder.update keeps the old colours.
 */
package theme

/** A screen's colours, taken from a [ColorTheme] (the current one by default). */
class ThemeColors(private val theme: ColorTheme = ThemeHolder.colorTheme) {
    fun getPrimaryColor(): Int = theme.primaryColor
    fun primaryColor(): Int = theme.primaryColor
    fun getAccentColor(): Int = theme.accentColor
    fun accentColor(): Int = theme.accentColor
    fun secondaryColor(): Int = theme.accentColor
    fun getTextColor(): Int = theme.textColor
    fun textColor(): Int = theme.textColor
    fun getTitleColor(): Int = theme.textColor
    /**
     * Subtitles and empty-list text use the stroke colour, #BDBDBD by default, not the text
     * colour.
     */
    fun subtitleColor(): Int = theme.strokeColor
    fun getEmptyTextColor(): Int = theme.strokeColor
    /**
     * Cancel text takes the accent colour.
     */
    fun getCancelTextColor(): Int = theme.accentColor
    fun getInfoColor(): Int = theme.primaryColor
    fun getLabelColor(): Int = theme.textColor
    fun getIconColor(): Int = theme.iconTint
    fun getTintColor(): Int = theme.iconTint
    fun getBackgroundColor(): Int = theme.backgroundColor
    fun backgroundColor(): Int = theme.backgroundColor
    /**
     * Cards sit on surfaceColor, distinct from the page's backgroundColor.
     */
    fun getCardBackgroundColor(): Int = theme.surfaceColor
    fun getSelectedStrokeColor(): Int = theme.primaryColor
    fun getRefreshColor(): Int = theme.accentColor
    fun getSwipeRefreshColor(): Int = theme.accentColor
    fun swipeColor(): Int = theme.accentColor
}
