package app.util2

/** A server region's endpoints. */
interface EndpointConfig {
    fun getApiUrl(): String
    fun getWebUrl(): String?
    fun getProxyUrl(): String?
}
