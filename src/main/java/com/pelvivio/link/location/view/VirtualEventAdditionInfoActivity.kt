/*
 * Shows the additional info of the online session passed as the parcelable extra "meeting" as
 * plain padded text under the more-details title.
 */
package com.pelvivio.link.location.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvivio.link.R
import com.pelvivio.link.location.repo.OnlineMeetingEntity

/** More details of an online session (the extra "meeting"). */
class VirtualEventAdditionInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.location_more_details)
        val meeting = intent.getParcelableExtra<OnlineMeetingEntity>("meeting")
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            // When the extra or its additionalInfo is missing, the text is null and the screen
            // shows nothing.
            text = meeting?.additionalInfo
        })
    }
}
