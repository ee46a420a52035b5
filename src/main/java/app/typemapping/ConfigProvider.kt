package app.typemapping

/** The OAuth client id and the passport and web site addresses of the app's configuration. */
interface ConfigProvider {
    val clientId: String
    val passportUrl: String
    val webUrl: String
}
