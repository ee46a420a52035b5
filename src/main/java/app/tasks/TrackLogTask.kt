package app.tasks

import app.tracklog.TrackLogger

/**
 * Posted on the main thread when the queue starts or resumes: sends what is queued (the entries
 * saved from before, or those gathered while paused).
 */
class TrackLogTask(private val logger: TrackLogger) : Runnable {
    override fun run() = logger.performUpload()
}
