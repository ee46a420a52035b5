/*
 * Describes one audit record whose fields Gson serializes under the PascalCase keys set in each
 * SerializedName annotation. Factory.create fills the application fields from
 * ApplicationManagerFactory and fixes severity to INFO and category to APPAUDIT. It stamps the
 * current UTC time through one shared formatter and copies the caller's event details unchanged.
 */
package app.audit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.config.ApplicationManagerFactory
import com.google.gson.annotations.SerializedName

open class AuditEvent(
    @SerializedName("ApplicationName") val applicationName: String?,
    @SerializedName("ApplicationType") val applicationType: String?,
    @SerializedName("ApplicationVersion") val applicationVersion: String?,
    @SerializedName("Severity") val severity: String,
    @SerializedName("EventName") val eventName: String,
    @SerializedName("EventCategory") val eventCategory: String,
    @SerializedName("EventTime") val eventTime: String?,
    @SerializedName("EventOutcome") val eventOutcome: String?,
    @SerializedName("EventMessage") val eventMessage: String,
    @SerializedName("SourceUser") val sourceUser: String?,
    @SerializedName("SessionID") val sessionId: String? = null,
    @SerializedName("Action") val action: String?,
    @SerializedName("Object") val objectName: String?,
) {
    companion object {
        /**
         * One formatter is shared by every event, and SimpleDateFormat is not thread-safe, hence
         * the synchronized block where it is used. Output is UTC with milliseconds and no zone
         * suffix; a time of 14:05:09.123 UTC yields text ending in T14:05:09.123.
         */
        private val timestampFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    class Factory {
        companion object {
            fun create(
                eventName: String,
                eventMessage: String,
                action: String?,
                objectName: String?,
                eventOutcome: ExecutionStatus? = null,
                sourceUser: String? = null,
            ): AuditEvent {
                return AuditEvent(
                    applicationName = ApplicationManagerFactory.appInfo?.appName
                        ?: "App",
                    applicationType = ApplicationManagerFactory.appInfo?.appType
                        ?: "ANDROID",
                    applicationVersion = ApplicationManagerFactory.appInfo?.appVersion
                        ?: "0.0.0",
                    severity = "INFO",
                    eventName = eventName,
                    eventCategory = "APPAUDIT",
                    eventTime = synchronized(timestampFormat) { timestampFormat.format(Date()) },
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
