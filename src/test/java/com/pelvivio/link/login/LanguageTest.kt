/*
 * Drives the language screen under Robolectric: it lays out the list, taps the third row, saves,
 * and checks that the saved index, the app configuration's first locale and the language-country
 * tag all become Canadian French. The tear-down sets the saved index back to 0 before stopping the
 * backend, so the next test does not start in French.
 */
package com.pelvivio.link.login

import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity
import com.pelvivio.link.login.LoginTestBackend.Companion.layOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The language screen saves the chosen language and applies it to the app. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() {
        LocalizationManager.saveSelectLocaleIndex(0, server.app)
        server.stop()
    }

    @Test
    fun theChosenLanguageIsSavedAndApplied() {
        val screen = server.launch(ChangeLanguageActivity::class.java)
        val list = screen.binding.list.layOut()
        // Rows exist only after layOut, and position 2 is the row the assertions below expect to
        // be Canadian French.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The list is laid out again after the click, before row 2's selected state is read.
        list.layOut()
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        screen.binding.saveButton.performClick()

        assertTrue(screen.isFinishing)
        assertEquals(2, LocalizationManager.selectedLocaleIndex(server.app))
        assertEquals(Locale.CANADA_FRENCH, server.app.resources.configuration.locales[0])
        assertEquals("fr_CA", LocalizationManager.currentLangAndCountry())
    }
}
