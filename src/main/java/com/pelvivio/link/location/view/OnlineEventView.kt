package com.pelvivio.link.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import centerui.LocationCallback
import meeting.OnlineMeetingViewBinding
import phone.PhoneCallHelper

/**
 * The online-session section of a registration's detail: how to join the session online or by
 * phone ([binding]). The screen that shows it ([attach]) fills it from the session location's
 * detail (app.location.detail.OnlineMeetingBinder).
 */
class OnlineEventView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val binding: OnlineMeetingViewBinding = OnlineMeetingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The screen showing the section. */
    lateinit var parentView: Fragment

    /** Dials the session's phone number. */
    lateinit var phoneCallHelper: PhoneCallHelper

    fun attach(parent: Fragment) {
        parentView = parent
        phoneCallHelper = PhoneCallHelper(context, parent, LocationCallback())
    }
}
