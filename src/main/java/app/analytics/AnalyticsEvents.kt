package app.analytics

import android.util.Log

/**
 * The app's analytics events: what the user switched on or off, the features the app enabled and
 * the actions taken. Each keeps its last value, and each record is written to the log.
 */
object AnalyticsEvents {
    enum class Toggle {
        CALL_CENTER,
        RECEIVE_NOTIFICATION;

        var value: Boolean = false
            private set

        fun record(enabled: Boolean) {
            value = enabled
            Log.i(TAG, "toggle $name = $enabled")
        }
    }

    enum class Feature {
        FIND_CENTER_NEARBY;

        var enabled: Boolean = false
            private set

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
            Log.i(TAG, "feature $name enabled = $enabled")
        }
    }

    enum class Event {
        SHARE_PHOTO;

        var value: Boolean = false
            private set

        fun record(value: Boolean) {
            this.value = value
            Log.i(TAG, "event $name = $value")
        }
    }

    private const val TAG = "Analytics"
}
