package com.pelvivio.lib.chatkit.messages

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import app.callbacks.ClickHandler

/**
 * The message field and its send button. The send button is enabled while the field holds text;
 * pressing it (or [sendMessage]) hands the text to the input listener, and the field is cleared
 * when the listener took it.
 */
class MessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface InputListener {
        /** True when the message was taken (the field is then cleared). */
        fun onSubmit(input: CharSequence?): Boolean
    }

    val inputEditText = EditText(context)
    val messageSendButton = ImageButton(context)
    private var inputListener: InputListener? = null
    private var iconColor: Int? = null
    private var iconPressedColor: Int? = null

    init {
        orientation = HORIZONTAL
        addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(messageSendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        messageSendButton.setImageResource(android.R.drawable.ic_menu_send)
        messageSendButton.contentDescription = "Send"
        messageSendButton.isEnabled = false
        messageSendButton.setOnClickListener(ClickHandler(2, this))
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                messageSendButton.isEnabled = !s.isNullOrBlank()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }

    /** Hands the field's text to the listener as the send button does. */
    fun sendMessage() {
        if (inputListener?.onSubmit(inputEditText.text) == true) {
            inputEditText.setText("")
        }
    }

    fun setInputHint(hint: CharSequence?) {
        inputEditText.hint = hint
    }

    fun setInputBackgroundColor(color: Int) {
        inputEditText.background = ColorDrawable(color)
    }

    fun setInputContainerBackgroundColor(color: Int) {
        background = ColorDrawable(color)
    }

    fun setInputButtonDefaultIconColor(color: Int) {
        iconColor = color
        applyIconTint()
    }

    fun setInputButtonDefaultIconPressedColor(color: Int) {
        iconPressedColor = color
        applyIconTint()
    }

    private fun applyIconTint() {
        val normal = iconColor ?: return
        messageSendButton.imageTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(iconPressedColor ?: normal, normal)
        )
    }

    companion object {
        /** The send button's click. */
        @JvmStatic
        fun handleClick(input: MessageInput, view: View?) {
            input.sendMessage()
        }

        /** A click on the field: it takes the focus for typing. */
        @JvmStatic
        fun handleViewClick(input: MessageInput, view: View?) {
            input.inputEditText.requestFocus()
        }
    }
}
