/*
 * Holds deferred view actions run as Runnables, each casting the KeyEvent.Callback it was built
 * with to the screen it serves. One kind toggles a "view more" link depending on whether banner
 * text is cut off. Another adjusts the bottom-navigation badge text size through reflection. The
 * last resets focus on an account card.
 */
package app.notification.viewmodel

import android.text.TextPaint
import android.util.Log
import android.view.KeyEvent
import android.view.View

import badge.NavBadgeDrawable
import com.pelvivio.link.home.MainActivity
import com.pelvivio.link.my.account.view.MyAccountActivity
import com.pelvivio.link.notification.vm.BannerNotificationSummaryView

class ViewActionRunnable(val callback: KeyEvent.Callback, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                with((callback as BannerNotificationSummaryView).binding) {
                    // layout stays null until contentText has been laid out. In that case, and when
                    // there are no lines, the widget is hidden.
                    val layout = contentText.layout
                    viewMoreText.visibility =
                        if (layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0){
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            1 -> {
                with(callback as MainActivity) {
                    binding.bottomNav.badge().apply {
                        try {
                            // Pixel size is 10 times the screen density; at density 2.0 the badge
                            // text becomes 20px. Density is used rather than a font scale, so user
                            // font settings do not change it.
                            val textSize = 10.0f * resources.displayMetrics.density
                            //通过反射更新textSize
                            val textDrawableHelperField = NavBadgeDrawable::class.java.getDeclaredField("textDrawableHelper")
                            // getDeclaredField can return non-public fields, and isAccessible lets
                            // get read them.
                            textDrawableHelperField.isAccessible = true
                            val textDrawableHelper = textDrawableHelperField.get(this)
                            val textPaintField = textDrawableHelper.javaClass.getDeclaredField("textPaint")
                            textPaintField.isAccessible = true
                            val textPaint = textPaintField.get(textDrawableHelper)
                            (textPaint as TextPaint).textSize = textSize
                        } catch (e: Throwable) {
                            Log.e("BadgeDrawable", "e=$e")
                        }
                    }
                }
            }
            2 -> {
                (callback as com.google.android.material.timepicker.c_2).r()
            }
            else -> {
                val binding = (callback as MyAccountActivity).binding
                // Focus is cleared and requested again only if the card already has focus.
                // Otherwise nothing changes.
                if (binding.card.isFocused) {
                    binding.card.clearFocus()
                    binding.card.requestFocus()
                }
            }
        }
    }

}
