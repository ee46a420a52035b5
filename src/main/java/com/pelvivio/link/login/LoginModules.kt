/*
 * Declares one Kodein module in which the token cache is built eagerly and published to
 * AuthTokenProvider, and the features and push modules are imported. The sign-in, agency-switch,
 * password-recovery and version bindings then resolve their dependencies from the same container.
 */
package com.pelvivio.link.login

import agency.login.AgencySwitchRepo
import app.feature.FeaturesModule
import app.login.repo.SettingsRepo
import app.login.repo.SharedPrefsTokenCache
import app.login.repo2.ForgetPwdRepoImpl
import app.login.repo2.LoginRepo
import app.login.repo2.LoginRepoImpl
import app.login.repo2.UserRepository
import app.network2.AuthTokenProvider
import app.push.PushModule
import app.user.UserRepo
import app.version.VersionHelper
import auth.AgencySwitch
import config.ConfigRepo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The bindings of sign-in and the session, which the Application's DI imports, with the push token
 * manager (PushTokenApi, bound by app.push.PushModule) that the sign-in repositories take.
 */
object LoginModules {
    val sessionModule = DI.Module("login_session") {
        // The session's tokens: the one store that signs every backend call (AuthTokenProvider).
        bind<ConfigRepo>() with eagerSingleton {
            // Eager, so when the container starts the cache is created, its tokens are migrated to
            // encrypted storage and it is installed as AuthTokenProvider.tokenProvider, before any
            // request reads a token.
            SharedPrefsTokenCache(instance()).also {
                it.migrateTokensToEncrypted()
                AuthTokenProvider.tokenProvider = it
            }
        }
        // Singletons are shared by every consumer, unlike the provider bindings below.
        bind<SettingsRepo>() with singleton { SettingsRepo(instance()) }
        import(FeaturesModule.featuresModule)
        import(PushModule.module)
        bind<UserRepo>() with provider { UserRepo(instance()) }
        // Each lookup builds a new LoginRepoImpl from seven injected dependencies.
        bind<LoginRepoImpl>() with provider {
            LoginRepoImpl(instance(), instance(), instance(), instance(), instance(), instance(), instance())
        }
        // Both LoginRepo types resolve through the LoginRepoImpl provider, so each lookup yields a
        // fresh instance rather than a shared one.
        bind<LoginRepo>() with provider { instance<LoginRepoImpl>() }
        bind<app.domain.LoginRepo>() with provider { instance<LoginRepoImpl>() }
        bind<AgencySwitch>() with provider {
            AgencySwitchRepo(instance(), instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<UserRepository>() with provider { ForgetPwdRepoImpl(instance()) }
        bind<VersionHelper>() with singleton { VersionHelper(instance()) }
    }
}
