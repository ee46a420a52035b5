/*
 * Tests FitnessActivity with its permissions granted: FitnessFragment reports how many Health
 * Connect permissions it holds and hosts two child fragments. A reading of 1200 over 30 minutes is
 * written through the input fragment, and then the output fragment's goal check over 1 hour must
 * report that value. waitFor idles the main looper between checks because writes and reads finish
 * asynchronously.
 */
package com.beltarix.basic.fitness

import android.os.Looper
import android.widget.TextView
import com.pelvivio.link.R
import health.HealthFragment
import health.HealthPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The fitness screen: with Health Connect access granted, a reading written on it is what its
 * goal check finds (DaoBlockInvoker's and ReservationUpdateHandler's health branches).
 */
@RunWith(RobolectricTestRunner::class)
class FitnessScreenTest {
    /**
     * Checks before each idle, so a condition that already holds returns at once; after 10 s it
     * throws AssertionError, and the short sleep gives background threads time to finish.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in 10 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aReadingWrittenMeetsTheGoalChecked() {
        // All of FitnessActivity.PERMISSIONS are granted before the activity starts, which the "6
        // of 6" text below relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*FitnessActivity.PERMISSIONS)
        val screen = Robolectric.buildActivity(FitnessActivity::class.java).setup().get()
        val page = screen.supportFragmentManager.findFragmentById(R.id.fitness_container) as FitnessFragment
        assertEquals("6 of 6 Health Connect permissions granted",
            page.requireView().requireViewById<TextView>(R.id.fitness_access_text).text.toString())

        // The input and output pages are child fragments of FitnessFragment in separate
        // containers, so they are found through its childFragmentManager.
        val input = page.childFragmentManager.findFragmentById(R.id.fitness_input_container) as HealthPermissionFragment
        input.binding.valueInput.setText("1200")
        input.binding.minutesInput.setText("30")
        input.binding.writeButton.performClick()
        // The write completes asynchronously; the status text equal to the saved-reading string is
        // the sign that the reading is stored.
        waitFor { input.binding.statusText.text.toString() == screen.getString(R.string.fitness_reading_saved) }

        val output = page.childFragmentManager.findFragmentById(R.id.fitness_output_container) as HealthFragment
        // A goal of 1000 over the last hour must be met by the 1200 reading written just before.
        output.binding.goalInput.setText("1000")
        output.binding.hoursInput.setText("1")
        output.binding.checkButton.performClick()
        waitFor { output.binding.resultText.text.isNotEmpty() }
        val result = output.binding.resultText.text.toString()
        // The result text is passed as the failure message; the check requires the value 1200.0
        // and a completion time that is not null.
        assertTrue(result, result.startsWith("Results:1200.0, CompleteTime:") && !result.endsWith("null"))
    }
}
