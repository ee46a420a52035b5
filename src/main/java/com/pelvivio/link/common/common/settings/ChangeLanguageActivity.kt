package com.pelvivio.link.common.common.settings

import app.bootstrap.ProviderSupplier
import app.bootstrap.ItemBinder
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.LanguageClickListener
import base.BaseActivity
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.arch.recyclerview.MultipleViewBindingAdapter
import com.pelvivio.link.common.R
import databinding.ActivityChangeLanguageBinding
import databinding.LanguageListItemBinding

/**
 * The app's language: one of LocalizationManager's languages. A tap marks one
 * (LanguageClickListener); Save keeps and applies it and closes the screen ([save]). The rows are
 * drawn by app/bootstrap ItemBinder's language branch; Save runs ProviderSupplier kind 1
 * (its other branches belong to other screens). The
 * bindings are built here: the common module's binding mapper waits for other areas' bindings.
 */
class ChangeLanguageActivity : BaseActivity() {

    lateinit var binding: ActivityChangeLanguageBinding

    /** The language marked in the list (an index in LocalizationManager.supportedLocales). */
    @JvmField
    var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localeIndex = LocalizationManager.selectedLocaleIndex(this).coerceAtLeast(0)
        selectedIndex = localeIndex
        binding = ActivityChangeLanguageBinding(null, layoutInflater.inflate(R.layout.activity_change_language, null))
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.list.layoutManager = LinearLayoutManager(this)
        val names = listOf(
            getString(R.string.common_language_english_us),
            getString(R.string.common_language_english_ca),
            getString(R.string.common_language_french_ca),
        )
        binding.list.adapter = object : MultipleViewBindingAdapter<String>() {
            override fun getItemCount(): Int = names.size

            override fun getCellLayoutBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
                val row = LayoutInflater.from(parent.context).inflate(R.layout.language_list_item, parent, false) as LinearLayout
                return LanguageListItemBinding(row, row.getChildAt(1) as ImageView, row, row.getChildAt(0) as TextView, null)
            }

            override fun onBindViewHolderBinding(binding: ViewDataBinding, position: Int) {
                ItemBinder(2, this@ChangeLanguageActivity).invoke(binding, position, names[position], this)
            }
        }
        binding.saveButton.setOnClickListener { save() }
    }

    /** Save: the marked language is stored (and applied) before the screen closes. */
    fun save() {
        ProviderSupplier(1, this).invoke()
    }

    companion object {
        /** The language saved when the screen opened. */
        @JvmField
        var localeIndex = 0
    }
}
