package com.pelvivio.link.notification.vm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvivio.link.notification.R
import notification.view.NotificationBannerBinding

/**
 * The home page's notification banner: a card with the notification's subject and text
 * (notification_banner_notification_summary_view), bound through [binding].
 */
class BannerNotificationSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: NotificationBannerBinding = NotificationBannerBinding(
        null,
        LayoutInflater.from(context).inflate(R.layout.notification_banner_notification_summary_view, this, false).also { addView(it) },
    )
}
