package app.config

import app.network2.Environment
import app.provider.ProviderSource
import app.typemapping.ConfigProvider
import token.TokenClient

/**
 * A server region's configuration (app.support.AppUtils is the production one). Its endpoints go
 * through Environment.redirect, the setting that can point them at another machine.
 */
interface AppConfig : TokenClient {
    fun getAmpBaseUrl(): String
    fun getApiKey(): String
    fun getApmBaseUrl(): String
    fun getPathPrefix(): String
    fun getWebBaseUrl(): String
    fun createConfig(): ConfigProvider
    fun createDelegate(): ProviderSource

    override val baseUrl: String get() = Environment.redirect(getAmpBaseUrl())
    override val apiUrl: String get() = Environment.redirect(getApmBaseUrl())
    override val webUrl: String? get() = Environment.redirect(getWebBaseUrl())
}
