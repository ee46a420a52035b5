package com.pelvivio.link.splash

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.splash.SplashLaunchTask
import com.bumptech.glide.Glide
import com.pelvivio.link.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import theme.ThemeHolder

/**
 * The launcher. It shows the agency's splash art, runs the root checks (SplashLaunchTask kind 0)
 * and, on a device that passes them, goes where the launch result says (LaunchResultHandler).
 */
class SplashActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    val viewModel: SplashVM by lazy {
        val factory: SplashVM.Factory by di.instance()
        ViewModelProvider(this, factory)[SplashVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_splash)
        ThemeHolder.splashTheme.url?.let { url ->
            Glide.with(this).load(url).into(findViewById<ImageView>(R.id.splash_image)!!)
        }
        // The mission is the notification link that opened the app, handed on to the next screen.
        val mission = intent.getStringExtra(KEY_MISSION).orEmpty()
        SplashLaunchTask(0, this, mission).invoke()
    }

    companion object {
        const val KEY_MISSION = "mission"
    }
}
