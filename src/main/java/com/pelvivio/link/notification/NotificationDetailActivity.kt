package com.pelvivio.link.notification

import android.os.Bundle
import base.BaseActivity
import notification.view.ActivityNotificationDetailBinding
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/** A notification's detail screen (notification_activity_notification_detail); its factories come from [di]. */
class NotificationDetailActivity : BaseActivity(), DIAware {

    override val di by closestDI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationDetailBinding(null, layoutInflater.inflate(R.layout.notification_activity_notification_detail, null))
        setContentView(binding.root)
    }
}
