package app.audit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.config.ApplicationManagerFactory

open class AuditEvent(
    @o9.b("ApplicationName") val applicationName: String?,
    @o9.b("ApplicationType") val applicationType: String?,
    @o9.b("ApplicationVersion") val applicationVersion: String?,
    @o9.b("Severity") val severity: String,
    @o9.b("EventName") val eventName: String,
    @o9.b("EventCategory") val eventCategory: String,
    @o9.b("EventTime") val eventTime: String?,
    @o9.b("EventOutcome") val eventOutcome: String?,
    @o9.b("EventMessage") val eventMessage: String,
    @o9.b("SourceUser") val sourceUser: String?,
    @o9.b("SessionID") val sessionId: String? = null,
    @o9.b("Action") val action: String?,
    @o9.b("Object") val objectName: String?,
) {
    companion object {
        /**
         * Times are written in UTC with millisecond precision and carry no zone suffix, so readers
         * must assume UTC. Each value is 23 characters.
         */
        private val timestampFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    class Factory {
        companion object {
            /**
             * Severity is always INFO, the category is always APPAUDIT, and sessionId is always
             * left null. The app fields fall back to fixed defaults when appInfo or its a is null.
             * The outcome is stored as the enum name, or null when none is given.
             */
            fun create(
                eventName: String,
                eventMessage: String,
                action: String?,
                objectName: String?,
                eventOutcome: ExecutionStatus? = null,
                sourceUser: String? = null,
            ): AuditEvent {
                return AuditEvent(
                    applicationName = (ApplicationManagerFactory.appInfo?.a as AppInfo?)?.appName
                        ?: "App",
                    applicationType = (ApplicationManagerFactory.appInfo?.a as AppInfo?)?.appType
                        ?: "ANDROID",
                    applicationVersion = (ApplicationManagerFactory.appInfo?.a as AppInfo?)?.appVersion
                        ?: "0.0.0",
                    severity = "INFO",
                    eventName = eventName,
                    eventCategory = "APPAUDIT",
                    eventTime = timestampFormat.format(Date()),
                    eventOutcome = eventOutcome?.name,
                    eventMessage = eventMessage,
                    sourceUser = sourceUser,
                    action = action,
                    objectName = objectName,
                )
            }
        }
    }
}
