package app.actions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Moves the home's challenge card into the list row that hosts it (out of any row it was in before). */
object ChallengeFlagContainer {
    fun setContent(challengeView: View?, container: FrameLayout) {
        container.removeAllViews()
        if (challengeView == null) return
        (challengeView.parent as? ViewGroup)?.removeView(challengeView)
        container.addView(challengeView)
    }
}
