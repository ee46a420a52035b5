package centerui

import android.app.Activity
import android.view.View
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The picker's Done: the selected center becomes the customer's. A picker opened with a back
 * button closes with RESULT_OK; one shown at the start goes on as its skip action does.
 */
class DoneClickListener(
    private val activity: Activity,
    private val adapter: CenterAdapter,
    private val isBackShow: Boolean,
    private val skip: () -> Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val center = adapter.selected ?: return
        (activity.applicationContext as DIAware).di.direct.instance<CenterRepo>().save(center)
        if (isBackShow) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            skip()
        }
    }
}
