package intents

import android.content.Intent

/** An intent for one of the app's own actions (e.g. "com.beltarix.scikidz.main"). */
object IntentFactory {
    @JvmStatic
    fun create(action: String): Intent = Intent(action)
}
