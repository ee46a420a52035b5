package centerui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.center.binding.CenterItemBinding
import centerdata.CenterHelper
import com.quarolor.center.repo.model.CenterEntity

/** The center detail's directions button: opens the center in a maps app. */
class FirstClickListener(
    private val entity: CenterEntity,
    private val activity: FragmentActivity,
    private val binding: CenterItemBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CenterHelper(activity).directions(entity)
    }
}
