package com.pelvivio.link.photo.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid whose scrolling can be switched off (while its first page is replaced). */
class ScrollControlGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    var isScrollEnabled = true

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
