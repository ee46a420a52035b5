@file:JvmName("LocalizationManagerKt")

package com.pelvivio.lib.arch.lang

import android.content.Context
import android.content.res.Configuration
import java.text.Normalizer
import java.util.Locale

/**
 * The app's language: one of [supportedLocales], chosen on the language screen and kept in
 * preferences; until one is chosen, the device's.
 */
object LocalizationManager {
    private const val PREFS = "localization"
    private const val KEY_INDEX = "select_locale_index"

    /** The languages the app offers, in the order the language screen lists them. */
    @JvmField
    val supportedLocales: List<Locale> = listOf(Locale.US, Locale.CANADA, Locale.CANADA_FRENCH)

    private var selected: Locale? = null

    @JvmStatic
    fun currentLocale(): Locale = selected ?: Locale.getDefault()

    /** e.g. "en_US". */
    @JvmStatic
    fun currentLangAndCountry(): String = currentLocale().let { "${it.language}_${it.country}" }

    /** The saved choice's index in [supportedLocales], or -1 when none was made. */
    @JvmStatic
    fun selectedLocaleIndex(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_INDEX, -1)

    /** Saves the choice and applies it to the app. */
    @JvmStatic
    fun saveSelectLocaleIndex(index: Int, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_INDEX, index).apply()
        apply(context)
    }

    /** Applies the saved choice (if any) to the process and the context's resources. */
    @JvmStatic
    fun apply(context: Context) {
        val locale = supportedLocales.getOrNull(selectedLocaleIndex(context)) ?: return
        selected = locale
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

/** Puts text in one form for display: composed Unicode characters and "\n" line breaks. */
fun String?.unify(): String? = this?.normalizeForDisplay()

@JvmName("unifyNotNull")
fun String.unify(): String = normalizeForDisplay()

private fun String.normalizeForDisplay(): String =
    Normalizer.normalize(this, Normalizer.Form.NFC).replace("\r\n", "\n").replace('\r', '\n')
