package webutil

import android.view.View
import android.webkit.WebView

/** The page scrolls without the platform's edge glow or stretch at its ends. */
fun WebView.disableOverscrollEffects() {
    overScrollMode = View.OVER_SCROLL_NEVER
    isVerticalFadingEdgeEnabled = false
    isHorizontalFadingEdgeEnabled = false
}
