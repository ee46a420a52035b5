package com.pelvivio.lib.product.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** A page of products; PhotoActionCallback kind 1 records in its model whether it has content. */
class ProductPage : Fragment() {
    val viewModel: PageViewModel by viewModels()

    class PageViewModel : ViewModel() {
        @JvmField
        var hasContent = false
    }
}
