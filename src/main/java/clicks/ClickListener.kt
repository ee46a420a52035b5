package clicks

import android.app.Activity
import android.view.View
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.CenterEntity
import org.kodein.di.DIAware

/**
 * Kind 6: the center detail's favourite button. The shown center (extra KEY_CENTER) becomes the
 * customer's center, and the detail reports RESULT_OK.
 */
class ClickListener(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val center = activity.intent.getParcelableExtra<CenterEntity>("KEY_CENTER") ?: return
        CenterRepo((activity.applicationContext as DIAware).di).save(center)
        v.isSelected = true
        activity.setResult(Activity.RESULT_OK)
    }
}
