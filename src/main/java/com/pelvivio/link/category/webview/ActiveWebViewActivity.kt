package com.pelvivio.link.category.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.pelvivio.link.category.R

/** Hosts the in-app web view (ActiveWebViewFragment) on its own screen. */
class ActiveWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.web_view_container }
        setContentView(container)
        intent.getStringExtra(ActiveWebViewFragment.KEY_TITLE)?.let { title = it }
        if (savedInstanceState == null) {
            val fragment = ActiveWebViewFragment().apply { arguments = intent.extras ?: Bundle() }
            supportFragmentManager.beginTransaction().add(R.id.web_view_container, fragment).commitNow()
        }
        onBackPressedDispatcher.addCallback(this) {
            val fragment = supportFragmentManager.findFragmentById(R.id.web_view_container) as? ActiveWebViewFragment
            if (fragment?.handleBackPressed() != true) finish()
        }
    }

    /** Opens the web view screen on an address or a product's registration form. */
    object WebViewActivityLauncher {
        @JvmStatic
        fun open(context: Context, url: String?, title: String?, productId: ProductId?) {
            val intent = Intent(context, ActiveWebViewActivity::class.java)
                .putExtras(ActiveWebViewFragment.newInstance(url, title, productId).requireArguments())
            if (context !is Activity) intent.addFlags(defaultFlags)
            context.startActivity(intent)
        }
    }

    companion object {
        /** The flags a launch from outside an activity needs. */
        @JvmField
        val defaultFlags = Intent.FLAG_ACTIVITY_NEW_TASK

        /** Opens the registration form of [productId] under [title]. */
        @JvmStatic
        fun launch(activity: Activity, productId: ProductId, title: String) =
            WebViewActivityLauncher.open(activity, null, title, productId)
    }
}
