/*
 * A reusable row view that inflates its own data-bound layout into itself and exposes a setter for
 * each row field. Every setter goes through update, which writes to the binding and then flushes
 * it at once. The change therefore shows synchronously rather than on the next frame.
 */
package com.pelvivio.link.my.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.account.ItemBinding
import com.pelvivio.link.my.account.R

/** One row of My Account and its settings: an icon, a title, an optional subtitle and count. */
class MyAccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.myaccount_item_view, this, true)

    init {
        // Rows start visible; setItemVisible can hide them later.
        binding.setVisible(true)
    }

    fun setTitle(title: String?) = update { binding.setTitle(title) }

    fun setSubtitle(subtitle: String?) = update { binding.setSubtitle(subtitle) }

    fun setCount(count: Int?) = update { binding.setCount(count) }

    fun setItemVisible(visible: Boolean) = update { binding.setVisible(visible) }

    fun setOnItemClick(listener: OnClickListener?) = update { binding.setOnItemClick(listener) }

    fun setItemContentDescription(description: String?) = update { binding.setContentDescription(description) }

    private inline fun update(set: () -> Unit) {
        set()
        binding.executePendingBindings()
    }
}
