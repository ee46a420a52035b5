package app.audit

/** The app an audit event comes from. */
data class AppInfo(val appName: String, val appType: String, val appVersion: String)
