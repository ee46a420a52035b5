/*
 * Shows a tab's title centred in a plain text view: newInstance stores the tab's enum name under
 * KEY_TAB, and tab turns it back into the constant when the view is built.
 */
package com.pelvivio.link.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.bind.MerchandiseBaseBinding

/** The page of a tab whose screen is not joined to the home screen yet: the tab's name. */
class TabPlaceholderFragment : Fragment() {

    /**
     * Throws when the arguments or KEY_TAB are missing, or when the stored name matches no
     * constant.
     */
    val tab: MerchandiseBaseBinding
        get() = MerchandiseBaseBinding.valueOf(requireArguments().getString(KEY_TAB)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(tab.titleRes)
        }

    companion object {
        private const val KEY_TAB = "KEY_TAB"

        fun newInstance(tab: MerchandiseBaseBinding) = TabPlaceholderFragment().apply {
            arguments = Bundle().apply { putString(KEY_TAB, tab.name) }
        }
    }
}
