package app.settings

import android.view.View
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity

/** A language row's tap: marks that language (the list redraws its check marks). */
class LanguageClickListener(private val activity: ChangeLanguageActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.selectedIndex = index
        activity.binding.list.adapter?.notifyDataSetChanged()
    }
}
