package com.pelvivio.link.notification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.actions.RouteInvoker
import app.actions.ValueFactory
import base.BaseActivity
import browser.WebIntent
import core.ValueProvider
import notification.NotificationDetailViewModel
import notification.view.ActivityNotificationDetailBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * A notification's detail screen (notification_activity_notification_detail), opened by a tap on
 * the customer's notification: the notification's link opens in the app's web screen and the tap
 * is reported. Its view model's factory is bound in [di] (RouteInvoker kind 3 reads it; ValueFactory
 * kind 3 builds it).
 */
class NotificationDetailActivity : BaseActivity(), DIAware {
    private val parentDI: DI by closestDI()

    override val di: DI = DI.lazy {
        extend(parentDI, allowOverride = true)
        bind<ValueProvider>(overrides = null) with singleton { ValueProvider { ValueFactory(3, this@NotificationDetailActivity).invoke() } }
    }

    val viewModel: NotificationDetailViewModel by viewModels { RouteInvoker(3, this).invoke() as ViewModelProvider.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationDetailBinding(null, layoutInflater.inflate(R.layout.notification_activity_notification_detail, null))
        setContentView(binding.root)
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        if (savedInstanceState == null && url.isNotEmpty()) {
            viewModel.reportLinkClick(intent.getStringExtra(KEY_NOTIFICATION_UUID).orEmpty(), url)
            startActivity(WebIntent(this, url).build())
        }
    }

    companion object {
        const val KEY_NOTIFICATION_UUID = "KEY_NOTIFICATION_UUID"
        const val KEY_URL = "KEY_URL"
    }
}
