package token

/** The backend endpoints of one server region: the API base URL, the portal API and the web site. */
interface TokenClient {
    val baseUrl: String
    val apiUrl: String
    val webUrl: String?

    fun baseUrl(): String = baseUrl
}
