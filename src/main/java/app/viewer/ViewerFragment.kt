package app.viewer

import android.content.Context
import androidx.fragment.app.Fragment

/** A viewer page whose helper WebScheduleFactory's last kind builds over the fragment's context. */
class ViewerFragment : Fragment() {
    companion object
}

/** The viewer's helper, bound to the context it was made for. */
class ViewerHelper(val context: Context)
