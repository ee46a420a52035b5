package theme

/**
 * The current brand colours and splash art. The splash and the agency selection put the agency's
 * branding here ([update]); every screen reads it.
 */
object ThemeHolder {
    @JvmField var colorTheme: ColorTheme = ColorTheme()
    @JvmField var _colorTheme: ColorTheme = colorTheme
    @JvmField var splashTheme: SplashTheme = SplashTheme()
    @JvmField var _splashTheme: SplashTheme = splashTheme

    @JvmStatic
    fun getColorTheme(): ColorTheme = colorTheme

    @JvmStatic
    fun update(theme: ColorTheme, splash: SplashTheme) {
        colorTheme = theme
        _colorTheme = theme
        splashTheme = splash
        _splashTheme = splash
    }

    /** The splash and header art of the agency: its URL (image is the same address). */
    class SplashTheme(@JvmField val url: String? = null) {
        @JvmField val image: String? = url
    }
}
