package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.pelvivio.lib.arch.weidgets.ErrorHelper
import com.pelvivio.lib.arch.weidgets.ProgressDialog

/** The app's plain activity; it can show a foreground spinner and errors for its view models. */
open class BaseActivity : AppCompatActivity() {
    /** The screen's view models (their lazies), registered by the screen. */
    val viewModelList = mutableListOf<Lazy<ViewModel>>()
    private var progress: ProgressDialog? = null

    /** Shows or hides the modal spinner. */
    fun showLoading(loading: Boolean) {
        if (loading) {
            if (progress == null) progress = ProgressDialog(this).also { it.show() }
        } else {
            progress?.dismiss()
            progress = null
        }
    }

    fun showError(throwable: Throwable) = ErrorHelper(this, throwable).showError()
}

/** An activity that hosts one fragment in its content. */
open class BaseHostActivity : BaseActivity()
