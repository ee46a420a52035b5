package com.pelvivio.lib.arch.page

import androidx.appcompat.app.AppCompatActivity
import com.pelvivio.lib.arch.compatibility.Android15Compatibility
import com.pelvivio.lib.arch.compatibility.AndroidVersionCompatibilityProvider

/**
 * The arch library's activity base for the differences between Android versions: its pages fit under the
 * system bars through the compatibility helper, Android15Compatibility (ContentPageActivity builds on it).
 */
abstract class BaseActivityVersionCompatibility : AppCompatActivity(), AndroidVersionCompatibilityProvider {
    companion object {
        /** The base's default compatibility helper (app.product.filter.ViewModelSupplier kind 1). */
        @JvmStatic
        fun provideDefault(): Android15Compatibility = Android15Compatibility
    }
}
