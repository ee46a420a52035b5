package com.pelvivio.lib.product.view

import app.callbacks.SeasonAdapter

/** Holds a season list's adapter once its view made one (LambdaDispatcher kind 3 fills it). */
class SeasonHolder {
    @JvmField
    var seasonAdapter: SeasonAdapter? = null
}
