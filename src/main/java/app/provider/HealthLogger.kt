package app.provider

import android.util.Log
import app.logging.LogRepository
import com.pelvivio.link.agency.api.domain.AgencyEntity

/**
 * The log of the Health Connect progress sync: each line goes to the device log and is kept, in
 * order; [report] sends the lines kept to the agency's remote log (the repository) and starts over.
 */
class HealthLogger(val repository: LogRepository) {
    private val kept = mutableListOf<String>()

    val lines: List<String> get() = synchronized(kept) { kept.toList() }

    fun log(message: String) {
        Log.i("HealthConnect", message)
        synchronized(kept) { kept.add(message) }
    }

    /** Sends the sync's lines to the remote log of [agency]. */
    fun report(agency: AgencyEntity) {
        val text = synchronized(kept) { kept.joinToString("\n").also { kept.clear() } }
        if (text.isNotEmpty()) repository.log(agency, text)
    }
}
