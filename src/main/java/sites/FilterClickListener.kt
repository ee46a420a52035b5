package sites

import android.app.Activity
import android.view.View
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The site picker's Done: the selected site becomes the customer's, the picker reports RESULT_OK
 * when it was opened with a back button, and closes.
 */
class FilterClickListener(
    private val activity: Activity,
    private val adapter: MoreLoadAdapter,
    private val isShowBack: Boolean,
    private val finishPage: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val site = adapter.selected ?: return
        (activity.applicationContext as DIAware).di.direct.instance<CenterRepo>().saveSite(site)
        if (isShowBack) activity.setResult(Activity.RESULT_OK)
        finishPage()
    }
}
