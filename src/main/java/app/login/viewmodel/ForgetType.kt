package app.login.viewmodel

/** What the forgotten-credentials screen recovers. */
enum class ForgetType {
    PASSWORD,
    USERNAME,
}
