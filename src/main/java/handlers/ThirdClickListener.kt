package handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import centerdata.CenterHelper
import com.quarolor.center.repo.model.CenterEntity

/** Kind 1: the center detail's phone button, which dials the center. */
class ThirdClickListener(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val entity: CenterEntity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CenterHelper(activity).call(entity)
    }
}
