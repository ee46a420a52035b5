package com.pelvivio.lib.arch.date

/** The date patterns the screens show dates in. */
enum class DatePattern(val pattern: String) {
    MM_dd_yyyy("MM/dd/yyyy"),
}
