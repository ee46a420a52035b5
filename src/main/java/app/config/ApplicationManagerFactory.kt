package app.config

import app.audit.AppInfo

/** The app's identity for its audit events; set when the audit log is opened. */
object ApplicationManagerFactory {
    @JvmField
    var appInfo: AppInfo? = null
}
