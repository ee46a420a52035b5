package handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import centerdata.CenterHelper
import com.quarolor.center.repo.model.CenterEntity

/** Kind 2: the center detail's open hours button, which shows the center's open hours. */
class SecondClickListener(
    private val kind: Int,
    private val entity: CenterEntity,
    private val activity: FragmentActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CenterHelper(activity).openHours(entity)
    }
}
