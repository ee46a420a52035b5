package tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.ScreenInitializer
import com.pelvivio.facility.R

/**
 * A tab page that holds the center list (app/callback ScreenInitializer's last kind puts it in the
 * container, with a back button when KEY_SHOW_BACK says so, the page's selection cleared).
 */
open class PagerFragment : Fragment() {
    /** What the page has selected. */
    class Selection : ViewModel() {
        val selection = mutableSetOf<Any?>()
    }

    val viewModel: Lazy<Selection> = lazy { ViewModelProvider(this)[Selection::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.facility_fragment_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) ScreenInitializer(5, this).invoke()
    }
}
