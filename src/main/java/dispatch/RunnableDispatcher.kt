package dispatch

import com.pelvivio.link.challenge.ChallengePopupActivity

/**
 * Work posted to run after the current callback. Kind 1 (the only one the tree names): the
 * challenge popup's pager moves to the card selected, once its adapter has taken the change.
 */
class RunnableDispatcher(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        val activity = target as ChallengePopupActivity
        val position = activity.adapter.pagerItems.indexOf(activity.selectedItem)
        if (position >= 0) activity.binding.pager.setCurrentItem(position, false)
    }
}
