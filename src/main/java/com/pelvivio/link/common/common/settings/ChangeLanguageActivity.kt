package com.pelvivio.link.common.common.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.bootstrap.ItemBinder
import app.bootstrap.ProviderSupplier
import base.BaseActivity
import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter
import com.pelvivio.link.common.R
import databinding.ActivityChangeLanguageBinding

/**
 * The app's language: one of LocalizationManager's languages. A tap marks one
 * (LanguageClickListener); Save keeps and applies it and closes the screen (ProviderSupplier kind 1).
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_language)
        binding.backButton.setOnClickListener { finish() }
        binding.list.layoutManager = LinearLayoutManager(this)
        val names = listOf(
            getString(R.string.common_language_english_us),
            getString(R.string.common_language_english_ca),
            getString(R.string.common_language_french_ca),
        )
        binding.list.adapter = BasicViewBindingAdapter(this, names, R.layout.language_list_item, ItemBinder(2, this))
        binding.saveButton.setOnClickListener { ProviderSupplier(1, this).invoke() }
    }

    companion object {
        /** The language saved when the screen opened. */
        @JvmField
        var localeIndex = 0
    }
}
