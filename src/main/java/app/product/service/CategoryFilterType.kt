package app.product.service

/**
 * The kinds of category a membership can be filtered by. key names the filter group, code is what
 * the backend is asked for; the second set of names are the backend's names for the same kinds.
 */
enum class CategoryFilterType(val key: String, val code: String) {
    PACKAGE_TYPE("PACKAGE_TYPE", "PACKAGE_TYPE"),
    PACKAGE("PACKAGE", "PACKAGE"),
    SITE("SITE", "SITE"),
    CENTER("CENTER", "CENTER");

    companion object {
        @JvmField val ProductType = PACKAGE_TYPE
        @JvmField val SmallCategory = PACKAGE
        @JvmField val Site = SITE
        @JvmField val BigCategory = CENTER
    }
}
