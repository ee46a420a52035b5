package app.push

import android.content.Context
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/** The push token manager, which the sign-in repositories register and unregister the device with. */
object PushModule {
    val module = DI.Module("push") {
        bind<PushTokenApi>() with singleton {
            val context: Context = instance()
            PushTokenManager(instance()).apply {
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            }
        }
    }
}
