/*
 * Keeps a per-customer queue of track log entries in memory, mirrors it to a preference store, and
 * uploads it in batches of up to 20. start loads any saved queue for the customer and posts a
 * TrackLogTask on the main looper; pause removes pending handler work and resume posts the task
 * again. trackLog appends an entry, saves a copy off the main thread, and calls performUpload once
 * the queue holds 20 or more. Mutable state is read and written under lock, with snapshots taken
 * inside it and storage or network work done outside it on an IO coroutine scope. stop clears the
 * started flag so later calls return early.
 */
package app.tracklog

import app.network2.GsonHolder
import app.preferences.PreferenceStore
import app.tasks.TrackLogTask
import app.upload.TLUploader
import app.util2.ApiResult
import com.pelvivio.track.tracklog.domain.ReqTrackLog
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonSyntaxException
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * track log manager
 *
 * @property uid current uid
 * @property uploading if a upload task is running
 * @property logs a list track log pending upload
 * @property lock all access must be enclosed in synchronized(lock) get snapshot or copy in
 * @property uploader repository helper to upload log
 * @property scope use coroutine .launch to perform background upload
 */
internal class TrackLogManager (private val itemSharedPreferences: PreferenceStore) :
    TrackLogger {
    /**
     * Gate checked by every public method; set in start, cleared in stop, and only changed under
     * lock.
     */
    private var started: Boolean = false
    private lateinit var uid: String
    private var uploading: Boolean = false
    private val logs: MutableList<ReqTrackLog> = mutableListOf()
    private val lock: Any = Any()
    private val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val uploader: Lazy<TLUploader> = lazy { TLUploader() }
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * start
     */
    override fun start(customerId: String) {
        // Sets started, stores the uid and clears the queue in one locked step, so a second start
        // without stop returns early and keeps the existing queue.
        val startAllowed = synchronized(lock) {
            if (started) {
                false
            } else {
                started = true
                this.uid = customerId
                logs.clear()
                true
            }
        }
        if (!startAllowed) {
            return
        }
        Log.d("TagTrackLog", "track log manager is started")
        Log.d("TagTrackLog", "track log manager start with key:${storageKey()}")
        //load saved log to array
        Log.d("TagTrackLog", "load saved log to array")

        // started is read again under lock because stop may run between the two locked blocks; if
        // it did, nothing is loaded.
        synchronized(lock) {
            if (started) storageKey() else null
        }?.let { key ->
            val logsOnStart: MutableList<ReqTrackLog>? = try {
                // Malformed JSON is caught below and yields null, so a corrupt saved queue is
                // treated as empty rather than failing start.
                itemSharedPreferences.sharedPreferences.getString(itemSharedPreferences.keyFor(key), null)?.let { json ->
                    GsonHolder.gson.fromJson<MutableList<ReqTrackLog>>(json, object : TypeToken<MutableList<ReqTrackLog>>() {}.type)
                }
            } catch (e: JsonSyntaxException) {
                null
            }

            if (logsOnStart != null && logsOnStart.isNotEmpty()) {
                synchronized(lock) {
                    if (started) {
                        // Saved entries are added to the queue that start just cleared.
                        logs.addAll(logsOnStart)
                        Log.d("TagTrackLog", "load saved logs size=${logs.size}")
                    }
                }
            } else {
                Log.d("TagTrackLog", "log is empty")
            }
        }

        // Posted to the main-thread handler; pause and stop remove it along with any other pending
        // work on that handler.
        handler.value.post(TrackLogTask(this))
    }

    /**
     * pause
     */
    override fun pause() {
        val isStarted = synchronized(lock) { started }
        if (!isStarted) {
            Log.d("TagTrackLog", "pause() track log manager not started")
            return
        }
        Log.d("TagTrackLog", "track log manager is paused")
        // Passing null removes every callback and message on this handler, not only the
        // TrackLogTask.
        handler.value.removeCallbacksAndMessages(null)
    }

    /**
     * resume
     */
    override fun resume() {
        val isStarted = synchronized(lock) { started }
        if (!isStarted) {
            Log.d("TagTrackLog", "resume() track log manager not started")
            return
        }
        Log.d("TagTrackLog", "track log manager is resumed")
        handler.value.post(TrackLogTask(this))
    }

    /**
     * add log
     *
     * @param log log entry
     */
    override fun trackLog(log: ReqTrackLog) {
        // Returns a pair so logging and I/O happen outside the lock; the upload flag is true from
        // the 20th queued entry onward, e.g. going from 19 to 20 entries triggers it.
        val (isStarted, shouldUploadNow) = synchronized(lock) {
            if (!started) {
                false to false
            } else {
                logs.add(log)
                true to (logs.size >= 20)
            }
        }
        if (!isStarted) {
            Log.d("TagTrackLog", "trackLog() track log manager not started")
            return
        }
        //save log to preferenceStore
        persistLogsAsync()
        if (shouldUploadNow) {
            Log.d("TagTrackLog", "log size reach trigger upload size")
            performUpload()
        }
    }

    /**
     * post upload
     */
    override fun performUpload() {
        // uploading is set in the same locked step that takes the snapshot, so a concurrent call
        // sees "uploading" and returns.
        val (reason, snapshot) = synchronized(lock) {
            when {
                !started -> "not_started" to null
                uploading -> "uploading" to null
                logs.isEmpty() -> "empty" to null
                else -> {
                    uploading = true
                    // Splits the queue into batches of at most 20: 45 entries give 20, 20 and 5; 7
                    // entries give one batch of 7.
                    val batchSize = minOf(logs.size, 20)
                    "ready" to logs.chunked(batchSize)
                }
            }
        }
        when (reason) {
            "not_started" -> {
                Log.d("TagTrackLog", "performUpload() track log manager not started")
                return
            }
            "uploading" -> {
                Log.d("TagTrackLog", "performUpload() track log manager is uploading")
                return
            }
            "empty" -> {
                Log.d("TagTrackLog", "performUpload() track log manager is empty")
                return
            }
        }
        val batches = snapshot ?: return
        Log.d("TagTrackLog", "performUpload")

        scope.launch {
            try {
                //send snapshot to upload repo
                for (batch in batches) {
                    // Batches are sent one after another; a Failure leaves that batch queued for a
                    // later upload and the loop moves on to the next batch.
                    val wrapped = uploader.value.upload(batch)
                    when (val result = wrapped.result) {
                        is ApiResult.Failure -> Log.e("TagTrackLog", "upload failed, size=${wrapped.request.size}")
                        is ApiResult.Success -> {
                            synchronized(lock) {
                                // Removes the entries that were sent, so logs added after the
                                // snapshot stay queued.
                                logs.removeAll(wrapped.request)
                            }
                            Log.d("TagTrackLog", "upload success with ${result.data} logs")
                            //update preferenceStore
                            persistLogsAsync()
                        }
                    }
                }
            } finally {
                // Runs after success, failure or an exception, so a later performUpload can start
                // again.
                synchronized(lock) {
                    uploading = false
                }
            }
        }
    }

    /**
     * storage key
     *
     */
    private fun storageKey(): String {
        // For example, uid "42" gives "PENDING_TRACK_LOG_42"; uid must already be set by start.
        return "PENDING_TRACK_LOG_${uid}"
    }

    /**
     * update preferenceStore
     *
     */
    private fun persistLogsAsync() {
        // Key and a copy of the list are taken together under lock so the coroutine writes a
        // consistent state without holding the lock.
        val snapshot = synchronized(lock) {
            if (!started) null else storageKey() to logs.toList()
        } ?: return
        scope.launch {
            val (key, value) = snapshot
            Log.d("TagTrackLog", "save logs size=${value.size}")
            itemSharedPreferences.put(key, value)
        }
    }

    /**
     * stop
     *
     */
    override fun stop() {
        val wasStarted = synchronized(lock) {
            if (!started) {
                false
            } else {
                // An upload coroutine already running keeps going and resets uploading again in
                // its finally block.
                started = false
                uploading = false
                true
            }
        }
        if (!wasStarted) {
            Log.d("TagTrackLog", "stop() track log manager not started")
            return
        }
        Log.d("TagTrackLog", "track log manager is stopped")
        handler.value.removeCallbacksAndMessages(null)
    }


}
