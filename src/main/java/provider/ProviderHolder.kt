package provider

import app.provider.ProviderSource

/** Holds the app's [SharedProvider] (the Application installs it at start). */
class ProviderHolder : ProviderSource {
    override fun provider(): SharedProvider = sharedProvider

    companion object {
        @JvmField
        var sharedProvider: SharedProvider = AgencySharedProvider(null)

        @JvmStatic
        fun getSharedProvider(): SharedProvider = sharedProvider
    }
}
