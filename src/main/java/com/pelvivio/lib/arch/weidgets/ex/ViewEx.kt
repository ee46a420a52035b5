package com.pelvivio.lib.arch.weidgets.ex

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import display.DensityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows the spinner and keeps touches off the screen while it runs. */
fun ProgressBar.showProgress(activity: Activity) {
    visibility = View.VISIBLE
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/** Hides the spinner and lets touches through again. */
fun ProgressBar.hideProgress(activity: Activity) {
    visibility = View.GONE
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun View.hideKeyboard() = DensityUtils.hideKeyboard(this)

/**
 * Returns a function that takes the search view's keywords and runs [searchQuery] with the latest
 * one once they stop changing for [waitMs] (one search at a time, on [coroutineScope]).
 */
fun SearchView.throttleLatestSearchKeywords(
    coroutineScope: CoroutineScope,
    waitMs: Long = 300L,
    searchQuery: (String) -> Unit,
): (String) -> Unit {
    var job: Job? = null
    return { keywords ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(waitMs)
            searchQuery(keywords)
        }
    }
}
