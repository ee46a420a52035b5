package com.quarolor.center

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import centerdata.CenterHelper
import centerui.FocusChangeListener
import com.quarolor.center.repo.model.CenterEntity
import app.center.binding.CenterItemBinding2
import phone.PhoneCallHelper

class CurrentCenterView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout.
     */
    private val binding = CenterItemBinding2.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * These lateinit fields must be set by the owner before use, or access throws.
     */
    lateinit var presenter: CenterHelper
    lateinit var centerHelper: PhoneCallHelper
    lateinit var currentCenter: CenterEntity
    var titleLayoutFocused = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set on attach, once the view is in a window.
        binding.infoLayout.setOnFocusChangeListener(FocusChangeListener(this))
    }
}
