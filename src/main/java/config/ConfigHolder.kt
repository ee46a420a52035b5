package config

/**
 * The app's local configuration: switches of this build that no server sends. Nothing loads one
 * yet, so [localConfig] stays null and the schedule page adds no payment bridge.
 */
object ConfigHolder {
    @JvmStatic
    var localConfig: LocalConfig? = null
}

/** [allowGooglePay]: the schedule page may offer the payment bridge to its page script. */
data class LocalConfig(val allowGooglePay: Boolean = false)
