package app.tracklog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the track-log queue with the signed-in customer's home screen: started when the screen is
 * created, held back while it is paused, sent when it resumes, stopped when it goes (the queued
 * entries stay saved for the customer).
 */
class TrackLogSession(private val logger: TrackLogger, private val customerId: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> logger.start(customerId)
            Lifecycle.Event.ON_RESUME -> logger.resume()
            Lifecycle.Event.ON_PAUSE -> logger.pause()
            Lifecycle.Event.ON_DESTROY -> logger.stop()
            else -> Unit
        }
    }
}
