package com.pelvivio.lib.arch.weidgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvivio.lib.arch.lang.unify

/**
 * A notice shown in the page itself: a coloured strip with a message (type 1 information,
 * 2 success, 3 error) that can hide itself after some seconds.
 */
class ToastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val text = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setPadding(24, 16, 24, 16)
    }

    init {
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    fun showText(type: Int, message: String, autoHide: Boolean, seconds: Int) {
        setBackgroundColor(
            when (type) {
                2 -> Color.parseColor("#2E7D32")
                3 -> Color.parseColor("#C62828")
                else -> Color.parseColor("#455A64")
            }
        )
        text.text = message.unify()
        visibility = View.VISIBLE
        if (autoHide) postDelayed({ show(this) }, seconds * 1000L)
    }

    companion object {
        /** The end of a notice that showText put up: the strip hides again. */
        @JvmStatic
        fun show(view: ToastView) {
            view.visibility = View.GONE
        }
    }
}
