/*
 * Checks the click listeners of an online meeting's view: the link starts a browser view intent
 * and the phone number starts the dialer. OnlineEventView is hosted in a bare AppCompatActivity
 * and attached to a headless fragment, and each started intent is read back through Robolectric's
 * activity shadow.
 */
package app.location.detail

import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelvivio.link.location.repo.OnlineMeetingEntity
import com.pelvivio.link.location.view.OnlineEventView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingClickListenerTest {

    @Test
    fun theMeetingsLinkOpensTheBrowser_itsPhoneTheDialer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow adds the fragment at once, so attach can use it immediately.
        activity.supportFragmentManager.beginTransaction().add(fragment, "registration").commitNow()
        val view = OnlineEventView(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        view.attach(fragment)
        val meeting = OnlineMeetingEntity(url = "meet.example.org/yoga", phone = "206-555-0199")
        view.binding.bind(meeting)

        // Each listener is called directly, with the matching bound widget as the clicked view.
        MeetingUrlClickListener(0, meeting, view).onClick(view.binding.urlValue)
        // nextStartedActivity returns and removes the oldest recorded intent, so the dialer's
        // intent comes next.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // a link without a scheme is opened over https
        assertEquals("https://meet.example.org/yoga", browser.data.toString())

        MeetingPhoneClickListener(0, meeting, view).onClick(view.binding.phoneValue)
        val dialer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        assertEquals("tel:206-555-0199", dialer.data.toString())
    }
}
