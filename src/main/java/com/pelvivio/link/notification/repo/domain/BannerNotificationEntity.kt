package com.pelvivio.link.notification.repo.domain

/** A notification shown as a banner on the home screen: its subject, its text and how it looks. */
data class BannerNotificationEntity(
    val subject: String? = null,
    val content: String? = null,
    val ui: BannerNotificationUi? = null,
)

/** The banner's look: text and background colours (ARGB) and whether it can be closed. */
data class BannerNotificationUi(
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val enableClose: Boolean = false,
)
