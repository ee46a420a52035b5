package app.error

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.bind.ThunkRunner
import ui.callbacks.CallbackRunnable

/**
 * Started for a result when the chat server signs the customer out of chat (forced logout): the
 * force-logout dialog shows (ui.callbacks.CallbackRunnable kind 2); its button signs out of chat and
 * hands the error (EXTRA_ERROR) back to the screen that started this one (ThunkRunner kind 2).
 */
class ErrorResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.post(CallbackRunnable(2, this))
    }

    fun logout() {
        ThunkRunner(2, this).invoke()
    }

    companion object {
        /** The result's extra: the chat library's ACError. */
        const val EXTRA_ERROR = "EXTRA_ERROR"
    }
}
