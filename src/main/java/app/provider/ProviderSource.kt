package app.provider

import provider.SharedProvider

/** Hands the shared product libraries the app's data (see provider.ProviderHolder). */
interface ProviderSource {
    fun provider(): SharedProvider
}
