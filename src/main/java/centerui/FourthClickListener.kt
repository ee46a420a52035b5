package centerui

import android.view.View
import androidx.fragment.app.FragmentActivity
import centerdata.CenterHelper
import com.quarolor.center.repo.model.CenterEntity

/** Kind 0: the center detail's web site button, which opens the center's site in a browser. */
class FourthClickListener(
    private val kind: Int,
    private val entity: CenterEntity,
    private val activity: FragmentActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CenterHelper(activity).website(entity)
    }
}
