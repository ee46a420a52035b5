package app.tracklog

import com.pelvivio.track.tracklog.domain.ReqTrackLog

/**
 * The track-log queue: what the user does on tracked screens, kept in the preferences of the
 * signed-in customer and sent to the backend in batches ([TrackLogManager]).
 */
interface TrackLogger {
    /** Starts the queue for the customer, with the entries saved for them before. */
    fun start(customerId: String)

    /** Holds back the uploads that are waiting to run (entries are still queued). */
    fun pause()

    /** Uploads what is queued. */
    fun resume()

    /** Queues an entry (20 queued entries are sent at once). */
    fun trackLog(log: ReqTrackLog)

    /** Sends the queued entries, 20 at most per request. */
    fun performUpload()

    /** Stops the queue; its entries stay saved for the customer's next start. */
    fun stop()
}
