package centerui

import android.content.Context
import android.widget.Toast

/** When no app can dial a center's number, the number is shown so it can be dialled by hand. */
class LocationCallback : (Context, String) -> Unit {
    override fun invoke(context: Context, number: String) {
        Toast.makeText(context, number, Toast.LENGTH_LONG).show()
    }
}
