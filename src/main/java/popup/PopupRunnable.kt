package popup

import com.pelvivio.link.challenge.ChallengePopupActivity

/** Posted to the challenge popup's pager once it has moved (DispatchingFunction kind 2): kind 0 binds the page now shown again. */
class PopupRunnable(private val activity: ChallengePopupActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> activity.adapter.notifyItemChanged(activity.binding.pager.currentItem)
        }
    }
}
