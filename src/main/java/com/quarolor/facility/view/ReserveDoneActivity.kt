/*
 * Shows a fixed completion message and one Done button, built in code; the button's only behaviour
 * comes from the listener it is given.
 */
package com.quarolor.facility.view

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.location.detail.ActionClickListener
import com.pelvivio.facility.R

/** The reservation is complete: the message, and Done, which goes back (ActionClickListener's last mode). */
class ReserveDoneActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A vertical LinearLayout holds the message above the button, so no layout resource is
        // needed.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.facility_reservation_complete) })
            addView(Button(context).apply {
                setText(R.string.done)
                setOnClickListener(ActionClickListener(3, this@ReserveDoneActivity))
            })
        })
    }
}
