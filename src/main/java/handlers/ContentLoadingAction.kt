package handlers

import androidx.lifecycle.Observer
import com.pelvivio.lib.arch.page.ContentPageActivity

/** Kind 8: a content page's loading shows or hides its spinner. */
class ContentLoadingAction(private val kind: Int, private val activity: ContentPageActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) = activity.showContentLoading(loading)
}
