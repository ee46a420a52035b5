package com.pelvivio.link

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import databinding.LanguageListItemBinding
import equipment.FacilityContainerPaddingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflated through DataBindingUtil reach their module's binding through the app's mapper chain. */
@RunWith(RobolectricTestRunner::class)
class MapperChainTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun facilityContainerBindsItsExtraPaddingThroughTheChain() {
        val binding = inflate<ViewDataBinding>(R.layout.facility_fragment_container)
        assertTrue(binding is FacilityContainerPaddingBinding)
        binding.executePendingBindings()
        assertEquals(0, binding.root.paddingBottom)

        // 227: the layout's extraPadding variable
        assertTrue(binding.setVariable(227, true))
        binding.executePendingBindings()
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.common_main_page_bottom_padding), binding.root.paddingBottom)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun aLayoutOfAModuleOnlyADependencyNamesIsBoundToo() {
        // language_list_item is the common module's; the app's mapper reaches that mapper through the
        // ones that depend on it, and the mapper builds the row's binding from the mapped views
        val binding = inflate<LanguageListItemBinding>(R.layout.language_list_item)
        assertTrue(binding.label is TextView)
        assertNull(binding.label.tag)
        assertEquals(View.INVISIBLE, binding.check.visibility)
    }
}
