package com.pelvivio.link.category.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The product (or facility) whose registration form the in-app web view opens; [returnToHost]
 * tells whether the page goes back to the screen that opened it when the registration is done.
 */
@Parcelize
data class ProductId(val id: Long, val returnToHost: Boolean = true) : Parcelable
