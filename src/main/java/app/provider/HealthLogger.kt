package app.provider

import android.util.Log
import app.logging.LogRepository

/**
 * The log of the Health Connect progress sync: each line goes to the device log and is kept, in
 * order, for the sync's report (the repository is the remote log the report is sent to).
 */
class HealthLogger(val repository: LogRepository) {
    private val kept = mutableListOf<String>()

    val lines: List<String> get() = synchronized(kept) { kept.toList() }

    fun log(message: String) {
        Log.i("HealthConnect", message)
        synchronized(kept) { kept.add(message) }
    }
}
