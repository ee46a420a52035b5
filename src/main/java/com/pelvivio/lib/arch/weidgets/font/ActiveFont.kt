package com.pelvivio.lib.arch.weidgets.font

import com.pelvivio.lib.arch.R

/** The app's two text weights and their font resources. */
enum class ActiveFont(val resId: Int) {
    REGULAR(R.font.active_regular),
    SEMIBOLD(R.font.active_semibold),
}
