package sitecenter

/** Whether the agency's members pick a preferred site or a preferred center (the account screen's switch). */
enum class SiteCenterState {
    SITE,
    CENTER,
    NONE;

    fun isSite() = this == SITE

    fun isCenter() = this == CENTER
}
