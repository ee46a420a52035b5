/*
 * Extension functions that adjust Android views in place, with no shared state between them.
 * Several follow one rule: a null, blank, zero or non-positive input hides the view with GONE, and
 * a usable input shows it. Text bound for display usually goes through unify() first. Sizes given
 * in dp are turned into pixels by DensityUtils and written back into the view's existing layout
 * params, so those params must already be set. The only call between functions is
 * setHorizontalDivider handing its zero case to setVerticalDivider.
 */
@file:JvmName("ViewExtKt")

package app.ui.viewext

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelvivio.lib.arch.lang.LocalizationManager
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.link.common.R
import com.google.android.material.card.MaterialCardView
import com.joanzapata.iconify.widget.IconTextView

import theme.ColorBinder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import display.DensityUtils

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import app.util2.BusinessError
import app.util2.EmptyResult
import app.util2.HttpException
import app.util2.JsonDecodeException
import app.util2.NoConnectionException
import app.util2.ResultError
import app.util2.ServerErrorStatus
import app.util2.SessionExpiredError
import app.util2.daysBetween
import app.util2.formatDate

/**
 * GONE rather than INVISIBLE frees the view's layout space; a view that is not a TextView is only
 * made visible and its content is left untouched.
 */
fun View.setTextOrHide(text: String?) {
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        if (this is TextView) this.text = text
    }
}

/**
 * Determinate bars get the same tint on primary and secondary progress; indeterminate bars get
 * both a color filter on the drawable and an indeterminate tint list.
 */
fun ProgressBar.setProgressTint(@ColorInt color: Int, isDeterminate: Boolean) {
    if (isDeterminate) {
        progressBackgroundTintList = ColorBinder.toColorStateList(0)
        progressTintList = ColorBinder.toColorStateList(color)
        secondaryProgressTintList = ColorBinder.toColorStateList(color)
    } else {
        // SRC_IN keeps the drawable's shape and alpha and replaces its color with the given one.
        indeterminateDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        indeterminateTintList = ColorBinder.toColorStateList(color)
    }
}

/**
 * Replaces the layout manager with a vertical, non-reversed LinearLayoutManager; a null drawable
 * selects the common vertical divider. Each call adds another decoration and removes none.
 */
fun RecyclerView.setVerticalDivider(@DrawableRes dividerDrawable: Int?) {
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        if (dividerDrawable != null) {
            setDrawable(resources.getDrawable(dividerDrawable))
        } else {
            setDrawable(resources.getDrawable(R.drawable.common_recycler_divider_vertical))
        }
        addItemDecoration(this)
    }
    this.layoutManager = layoutManager
}

fun SearchView.setUnifiedQueryHint(searchQueryHint: String) {
    this.queryHint = searchQueryHint.unify()
}

/**
 * Resource id 0 means no resource on Android, so it hides the image instead of loading it.
 */
fun ImageView.setImageResourceOrHide(@DrawableRes imageResourceId: Int) {
    when (imageResourceId) {
        0 -> visibility = View.GONE
        else -> {
            visibility = View.VISIBLE
            setImageResource(imageResourceId)
        }
    }
}

/**
 * A null text clears the hint, because the safe call gives null.
 */
fun EditText.setUnifiedHint(text: String?) {
    hint = text?.unify()
}

fun TextView.setUnifiedText(text: String?) {
    this.text = text?.unify()
}

// 0 falls back to the vertical layout; any other value uses the default horizontal divider
fun RecyclerView.setHorizontalDivider(@DrawableRes dividerDrawable: Int) {
    // Delegating with null gives both the vertical layout manager and the common vertical divider.
    if (dividerDrawable == 0) {
        setVerticalDivider(null)
        return
    }
    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
        setDrawable(resources.getDrawable(R.drawable.common_recycler_divider_horizontal))
        addItemDecoration(this)
    }
    this.layoutManager = layoutManager
}

fun ImageView.setImageTint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun TextView.setTextColorInt(@ColorInt color: Int) {
    this.setTextColor(color)
}

fun TextView.setTextColorRes(@ColorRes color: Int?) {
    // default color = 0
    if (color == 0 ||  color == null) return
    // A null theme resolves the color resource without theme attributes.
    val defaultColor = this.resources.getColor(color, null)
    this.setTextColor(defaultColor)
}

/**
 * A null width leaves the layout unchanged. Reassigning layoutParams makes the view request a new
 * layout, so the new pixel width takes effect.
 */
fun View.setWidthDp(widthDp: Int?) {
    if (widthDp == null) return
    val layoutParams = this.layoutParams
    layoutParams.width = DensityUtils.dpToPx(widthDp)
    this.layoutParams = layoutParams
}

fun AppCompatTextView.setCompoundDrawableTint(@ColorInt color: Int, @DrawableRes drawableRes: Int) {
    // mutate() gives this drawable its own state, so tinting it does not recolor other users of
    // the same resource. The drawable goes to the start slot only and clears the other three
    // compound drawables.
    val drawable = ResourcesCompat.getDrawable(resources, drawableRes, null)!!.mutate()
    drawable.setTint(color)
    this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * requestFocus fails on a view that cannot take focus in the current mode, so both focus flags are
 * set before the request.
 */
fun View.requestFocusable(){
    this.focusable = View.FOCUSABLE
    this.isFocusableInTouchMode = true
    this.requestFocus()
}

fun TextView.setBoldTypeface(setBold: Boolean) {
    this.typeface = ResourcesCompat.getFont(context, if (setBold) R.font.active_semibold else R.font.active_regular)
}

fun View.setVisible(visible: Boolean){
    this.visibility = if(visible) View.VISIBLE else View.GONE
}

fun SwipeRefreshLayout.setRefreshColors(@ColorInt loaderColor: Int){
    this.setColorSchemeColors(loaderColor)
}

/**
 * withAlpha sets alpha 75 of 255 (about 29% opacity) on every state color of the current list.
 * Enabling writes 255 back onto the same colors.
 */
fun TextView.setTextEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    @ColorInt val newColor = this.textColors.withAlpha(if (isEnabled) 255 else 75)
    setTextColor(newColor)
}

fun IconTextView.setIconTextEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    @ColorInt val newColor = this.textColors.withAlpha(if (isEnabled) 255 else 75)
    setTextColor(newColor)
}

/**
 * setAlphaComponent replaces only the alpha byte, so 0xFF2196F3 becomes 0x4B2196F3 when disabled
 * (75 is 0x4B).
 */
fun ImageView.setImageEnabledTint(isEnabled: Boolean, @ColorInt color: Int) {
    this.isEnabled = isEnabled
    this.setColorFilter(ColorUtils.setAlphaComponent(color, if (isEnabled) 255 else 75), PorterDuff.Mode.SRC_IN)
}

fun MaterialCardView.setCardColor(@ColorInt color: Int) {
    this.setCardBackgroundColor(color)
}

/**
 * The cast throws if the params are not MarginLayoutParams. The left and right values go to start
 * and end, so in right-to-left layouts they land on the opposite sides.
 */
fun View.setMarginsDp(marginLeftDp: Int?, marginTopDp: Int?, marginRightDp: Int?) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    if (marginLeftDp != null) {
        layoutParams.marginStart = DensityUtils.dpToPx(marginLeftDp)
    }
    if (marginTopDp != null) {
        layoutParams.topMargin = DensityUtils.dpToPx(marginTopDp)
    }
    // A null marginRightDp leaves the end margin as it was, like a null left or top
    // margin.
    if (marginRightDp != null) layoutParams.marginEnd = DensityUtils.dpToPx(marginRightDp)
    this.layoutParams = layoutParams
}

/**
 * The divider is added only after a non-blank description, and a null predicate counts as true.
 * For example, "Steps" with ", " gives "Steps, ", and a blank description gives an empty string
 * whatever the divider.
 */
fun View.setContentDescriptionJoined(
    description: String?, divider: String?,
    includeDividerPredicate: Boolean?
) {
    val out = StringBuilder()

    // description
    if (!description.isNullOrBlank()) out.append(description)

    // divider (only if both exist)
    if (!divider.isNullOrBlank() && includeDividerPredicate != false && out.isNotEmpty()) {
        out.append(divider)
    }

    contentDescription = out.toString()
}

/**
 * Only endDate is shown. The year is added only when the two dates fall in different years as seen
 * in timezone, and a day count of zero or less hides the view and returns an empty string.
 */
fun TextView.setDateRangeText(timezone: String, startDate: Long, endDate: Long): String {
    val days = daysBetween(timezone, startDate, endDate)
    val dateString = if (days <= 0) {
        ""
    } else {
        val format =
            if (formatDate(startDate, timezone, "yyyy") == formatDate(endDate, timezone, "yyyy")) {
                "MMM d"
            } else {
                "MMM d, yyyy"
            }
        formatDate(endDate, timezone, format)
    }

    if (dateString.isNotEmpty()) {
        text = dateString
        visibility = View.VISIBLE
        return dateString
    } else {
        visibility = View.GONE
        return dateString
    }
}

fun TextView.setFormattedDate(
    timezone: String,
    timeMillis: Long,
    dateFormat: String,
): String {
    // The app's current locale from LocalizationManager decides month and day names. An unknown
    // zone ID makes TimeZone.getTimeZone fall back to GMT.
    val sdf = SimpleDateFormat(dateFormat, LocalizationManager.currentLocale())
    sdf.timeZone = TimeZone.getTimeZone(timezone)
    val formatted = sdf.format(Date(timeMillis))
    text = formatted
    return formatted
}


/**
 * Sets displayed options for a NumberPicker with string array
 */
fun NumberPicker.setDisplayedOptions(values: Array<String>) {
    // Clearing the old labels first lets the range change without being checked against the
    // previous array's length.
    displayedValues = null
    minValue = 0
    maxValue = values.size - 1
    displayedValues = values
    wrapSelectorWheel = false
}

/**
 * Unlike setWidthDp, height is taken in raw pixels with no dp conversion.
 */
fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

@Suppress("SameParameterValue")
fun TextView.setErrorMessage(error: Throwable?, @StringRes resetErrorDisplayed: Int) {
    // A null error and EmptyResult share one rule: resetErrorDisplayed 0 picks the default no-data
    // string, and any other id is used as given.
    val message = if (error == null) {
        val finalResourceId =
            if (resetErrorDisplayed == 0) R.string.network_error_no_data else resetErrorDisplayed
        resources.getString(finalResourceId).unify()
    } else {
        // Types are tested in order and the first match wins. Only some branches pass their text
        // through unify(). A blank session message or a null or empty message in the else branch
        // falls back to a resource string.
        when (error) {
            is ResultError -> error.message
            is ServerErrorStatus -> resources.getString(R.string.network_error_server, error.codes).unify()
            is BusinessError -> resources.getString(R.string.network_error_request, error.codes).unify()
            is HttpException -> resources.getString(R.string.network_error_other_http, error.codes).unify()
            is JsonDecodeException -> resources.getString(R.string.network_error_json_decode)
            is SessionExpiredError -> error.errorMessage
                .takeIf { !it.isBlank() }
                ?: resources.getString(R.string.network_error_session_out)
            is NoConnectionException -> resources.getString(R.string.network_error_no_connection_msg)
            is EmptyResult -> resources
                .getString(if (resetErrorDisplayed == 0) R.string.network_error_no_data else resetErrorDisplayed)
                .unify()
            else -> error.message
                .takeIf { !it.isNullOrEmpty() }
                ?: resources.getString(R.string.network_error_no_connection_msg)
        }
    }
    text = message
}
