package com.pelvivio.link.common.feature.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that shows itself selected while it has the focus outside touch mode (keyboard or
 * D-pad navigation), so its focus ring draws; a touch-typed field keeps its plain look.
 */
class TouchModeAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        isSelected = focused && !isInTouchMode
    }
}
