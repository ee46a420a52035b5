package provider

/** Holds the [SharedProvider] the hosting app set when it started. */
object ProviderHolder {
    @JvmStatic
    lateinit var sharedProvider: SharedProvider
}
