/*
 * Data Binding adapters and helpers for Android views: text and HTML binding, tints and colours,
 * visibility, sizes, accessibility descriptions, focus rings, focus suppression and user-facing
 * network error messages. The focus-ring adapters install a focus listener that adds a
 * FocusRingBorderDrawable on focus gain and removes it on focus loss. Between those two events the
 * drawable is kept in a view tag under a private integer key, which the removal branch and any
 * layout listener read back. Sizes in dp go through dpToPx, which uses the system display density
 * rather than the view's own context.
 */
@file:JvmName("BindingAdaptersKt")

package com.pelvivio.lib.arch.weidgets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.pelvivio.lib.arch.R
import com.pelvivio.lib.arch.lang.unify
import com.pelvivio.lib.arch.weidgets.font.ActiveFont
import com.google.android.material.card.MaterialCardView
import app.util2.SessionExpiredError
import app.util2.BusinessError
import app.util2.EmptyResult
import app.util2.HttpException
import app.util2.JsonDecodeException
import app.util2.NoConnectionException
import app.util2.ResultError
import app.util2.ServerErrorStatus
import widget.SwitchView

/**
 * Two-way binding setter: it returns early when the text passed through unify already matches what
 * is shown, so an unchanged value does not trigger setText again, which would otherwise re-fire
 * text watchers and loop back through the inverse binding.
 */
@BindingAdapter(value = ["bindText"])
fun TextView.bindText(t: String?) {
    val text = t?.unify()
    if (text == this.text?.toString()) return
    this.text = text
}

/**
 * Getter that two-way binding reads when the bindTextAttrChanged event fires; a null text reads as
 * null.
 */
val TextView.bindText: String?
    @InverseBindingAdapter(attribute = "bindText", event = "bindTextAttrChanged")
    get() = text?.toString()

/**
 * A resource id of 0 means no string and clears the view to "", so comparing with the current text
 * (null counts as "") skips redundant sets.
 */
@BindingAdapter(value = ["bindTextResource"])
fun TextView.bindTextResource(@StringRes stringRes: Int) {
    val newText = if (stringRes == 0) "" else context.getString(stringRes).unify()
    val currentText = text?.toString() ?: ""

    if (newText == currentText) return
    text = newText
}

@BindingAdapter(value = ["drawableTint", "drawableValue", "drawableIsVector"], requireAll = true)
fun TextView.bindDrawableTintValue(
    @ColorInt color: Int, @DrawableRes drawableValue: Int, isVector: Boolean
) {
    // Vector resources load through VectorDrawableCompat and others through ContextCompat; if
    // either returns null the view keeps its current compound drawables.
    val drawable = when {
        isVector -> VectorDrawableCompat.create(resources, drawableValue, null)
        else -> ContextCompat.getDrawable(context, drawableValue)
    }
    if (drawable != null) {
        // mutate gives this drawable its own state, so the tint does not leak to other users of
        // the same cached resource; the drawable goes in the start (left) slot only, and the other
        // slots are cleared.
        drawable.mutate().setTint(color)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}

@BindingAdapter(value = ["setVisibility"])
fun View.bindVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// 文本非空白时显示并设置文本，否则隐藏
@BindingAdapter(value = ["setValue"])
fun View.showTextIfNotBlank(t: String?) {
    // Whitespace-only text counts as blank and hides the view; on hide any existing text is left
    // in place, and views that are not TextViews only have their visibility toggled.
    if (t != null && !t.isBlank()) {
        visibility = View.VISIBLE
        if (this is TextView) {
            this.text = t
        }
        return
    }
    visibility = View.GONE
}

/**
 * Height is given in dp and truncated to whole pixels, e.g. 48 at density 2.0 gives 96 px; the
 * view must already have layout params, and reassigning them requests a new layout.
 */
@BindingAdapter(value = ["editTextLiteralHeight"])
fun View.setLiteralHeight1(height: Float) {
    val layoutParams: ViewGroup.LayoutParams = this.layoutParams
    layoutParams.height = (height * resources.displayMetrics.density).toInt()
    this.layoutParams = layoutParams
    this.invalidate()
}

/**
 * The value is used as pixels with no density conversion and is truncated; views whose params are
 * not MarginLayoutParams are left untouched.
 */
@BindingAdapter("layoutMarginBottom")
fun View.layoutMarginBottom(layoutMarginBottom: Float) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = layoutMarginBottom.toInt()
    }
}

@BindingAdapter("textColorHintValue")
fun EditText.bindTextColorHintValue(@ColorInt color: Int) {
    setHintTextColor(color)
}

@BindingAdapter("tintValue")
fun ImageView.bindTintValue(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("backgroundTintValue")
fun EditText.bindBackgroundTintValue(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("textColorValue")
fun EditText.bindTextColorValue(@ColorInt color: Int) {
    setTextColor(color)
}

@BindingAdapter("bindCardBackgroundColorValue")
fun MaterialCardView.bindCardBackgroundColorValue(@ColorInt color: Int) {
    setCardBackgroundColor(color)
}

@BindingAdapter(
    "contentDescriptionText1", "contentDescriptionEnabled1",
    "contentDescriptionText2", "contentDescriptionEnabled2",
    "contentDescriptionText3", "contentDescriptionEnabled3",
    requireAll = false
)
/**
 * Up to three description/flag pairs are joined in order with a full-width comma. A text is used
 * when it is non-blank and its flag is null or true. For example ("A", true), (" ", true), ("C",
 * null) gives "A，C". If nothing qualifies, the description becomes an empty string.
 */
fun View.bindContentDescriptionValues(
    contentDescription1: String?, read1: Boolean?,
    contentDescription2: String?, read2: Boolean?,
    contentDescription3: String?, read3: Boolean?
) {
    val sb = StringBuilder()

    // 检查并添加第一个描述
    if (contentDescription1 != null && !contentDescription1.isBlank() && (read1 != false)) {
        sb.append(contentDescription1)
    }

    // 检查并添加第二个描述
    if (contentDescription2 != null && !contentDescription2.isBlank() && (read2 != false)) {
        if (sb.isNotEmpty()) sb.append("，") // 如果前面有内容，加个逗号
        sb.append(contentDescription2)
    }

    if (contentDescription3 != null && !contentDescription3.isBlank() && (read3 != false)) {
        if (sb.isNotEmpty()) {
            sb.append("，")
        }
        sb.append(contentDescription3)
    }

    // 将最终结果设置给 contentDescription
    contentDescription = sb.toString()
}

@BindingAdapter(value = ["imgTint"], requireAll = true)
fun AppCompatImageView.bindImageTint(tint: Int) {
    imageTintList = ColorStateList.valueOf(tint)
}

@BindingAdapter(value = ["htmlText", "supportLink"], requireAll = false)
fun TextView.bindHtmlText(htmlText: String?, supportLink: Boolean = false) {
    // false leaves any existing movement method as it is; only true installs the link handler so
    // anchors become clickable.
    if (supportLink) {
        movementMethod = LinkMovementMethod.getInstance()
    }

    // Null input shows an empty string; the separator flags make blockquotes, divs, headings,
    // lists, list items and paragraphs end with a single newline instead of the default blank
    // line.
    val spanned = if (htmlText == null) "" else Html.fromHtml(htmlText.unify(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
    text = spanned
}


@BindingAdapter(value = ["selected"])
fun View.bindSelected(isSelected: Boolean) {
    this.isSelected = isSelected
}

@BindingAdapter(value = ["setAddCardFocusWhiteRing"], requireAll = false)
fun MaterialCardView.setCardFocusWhiteRing(enabled: Boolean) {
    if (enabled) {
        // Replaces any earlier focus listener on the card; v is the card itself, so the cast
        // holds.
        this.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v as MaterialCardView
                // 获取当前 View 的属性以保证与 MaterialCardView 绘制效果完美重叠
                val cornerRadius = v.radius
                val strokeWidth = v.strokeWidth.toFloat()
                // Inner radius example: corner radius 12 px, card stroke 4 px, inner stroke 2 dp
                // at density 2 (4 px) gives 12 − 4 − 2 = 6 px, and results below 2 dp are raised
                // to 2 dp.
                val innerStroke = 2f.dpToPx()

                // 计算 inner 需要的半径：
                var innerRadius = cornerRadius - strokeWidth - (innerStroke / 2f)

                // 防止计算结果为负数或过小
                if (innerRadius < 2f.dpToPx()) innerRadius = 2f.dpToPx()

                // 创建 Drawable
                val newDrawable = FocusRingBorderDrawable(
                    cornerRadius = cornerRadius,
                    outerStroke = strokeWidth,
                    innerStroke = innerStroke,
                    innerRadius = innerRadius,
                    useGradient = false
                )

                // 3. 初始化 Bounds
                newDrawable.setBounds(0, 0, v.width, v.height)

                // 4. 添加到遮罩层
                if (v.width == 0 || v.height == 0) {
                    // A card with no size yet has not been laid out, so adding the ring waits for
                    // a posted runnable and sets the bounds again with the measured size.
                    v.post {
                        newDrawable.setBounds(0, 0, v.width, v.height)
                        v.overlay.add(newDrawable)
                    }
                } else {
                    v.overlay.add(newDrawable)
                }

                // Tagging the drawable is what lets the focus-loss branch and the layout listener
                // find the same instance later.
                v.setTag(CARD_WHITE_RING_TAG_KEY, newDrawable)
            } else {
                val drawable = v.getTag(CARD_WHITE_RING_TAG_KEY) as? Drawable
                drawable?.let {
                    v.overlay.remove(it)
                    v.setTag(CARD_WHITE_RING_TAG_KEY, null)
                }
            }
        }
        // The layout listener is registered at most once per card, guarded by its own tag, because
        // the adapter can run again on every rebind.
        if (this.getTag(CARD_WHITE_RING_LAYOUT_LISTENER_TAG_KEY) == null) {
            val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                // 1. 快速退出：尺寸没变则不处理
                if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
                    return@OnLayoutChangeListener
                }

                // 2. 状态判断：只有当 View 拿到焦点时，才需要更新边框尺寸
                if (v.isFocused) {
                    // 获取我们之前添加的 Drawable 实例
                    val drawable = v.getTag(CARD_WHITE_RING_TAG_KEY) as? Drawable
                    if (drawable != null) {
                        // 3. 更新尺寸并刷新
                        drawable.setBounds(0, 0, v.width, v.height)
                        drawable.invalidateSelf()
                    }
                }
            }
            this.addOnLayoutChangeListener(listener)
            this.setTag(CARD_WHITE_RING_LAYOUT_LISTENER_TAG_KEY, listener)
        }
    }
}

/**
 * @param enabled 是否启用背景焦点边框
 */
@BindingAdapter("bkgFocusBorder")
fun View.setBkgFocusBorder(enabled: Boolean) {
    if (!enabled) return
    // Focus is reachable by key or D-pad navigation but not by touch, since
    // focusable-in-touch-mode is turned off.
    isFocusable = true
    isFocusableInTouchMode = false
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // 1. 备份原有 Background
            val originalBackground = v.background
            // The previous background, possibly null, is saved so focus loss can put it back;
            // while focused the ring replaces the background rather than drawing over it.
            v.setTag(BKG_FOCUS_BORDER_TAG_KEY, originalBackground)
            // 2. 设置新的固定资源 Drawable
            val focusDrawable = FocusRingBorderDrawable(
                outerStroke = 4.0f.dpToPx(),
                innerStroke = 2.0f.dpToPx(),
                cornerRadius = 4.0f.dpToPx()
            )
            // 3. 设置为背景
            v.background = focusDrawable
        } else {
            // 失去焦点，还原背景
            val originalBackground = v.getTag(BKG_FOCUS_BORDER_TAG_KEY) as? Drawable
            v.background = originalBackground // 如果 originalBackground 是 null，设为 null
            v.setTag(BKG_FOCUS_BORDER_TAG_KEY, null) // 清理 Tag
        }
    }
}

@BindingAdapter("bgSearchViewFocusBorder", "bgSearchViewCloseContentDescription", requireAll = false)
fun SearchView.setSearchViewFocusBorder(enabled: Boolean, closeContentDescription: String?) {
    if (!enabled) return
    // The close button is looked up by the AppCompat id and must exist, or the !! throws; it gets
    // the overlay focus border and falls back to "clear" as its spoken label.
    findViewById<View>(androidx.appcompat.R.id.search_close_btn)!!.apply {
        setFocusBorder(true)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = closeContentDescription ?: "clear"
    }
}

/**
 * 获得焦点时在 overlay 上绘制焦点边框，失去焦点时移除
 */
@BindingAdapter("focusBorder")
fun View.setFocusBorder(enabled: Boolean) {
    if (!enabled) return
    isFocusable = true
    isFocusableInTouchMode = false
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // 获得焦点：添加 Drawable 到框架遮罩层 (overlay)
            val drawable = FocusRingBorderDrawable(
                outerStroke = 4.0f.dpToPx(),
                innerStroke = 2.0f.dpToPx(),
                cornerRadius = 4.0f.dpToPx()
            )
            // Same overlay pattern as the card ring, with fixed 4 dp outer stroke, 2 dp inner
            // stroke and 4 dp corners, and the same posted add when the view has no size yet.
            drawable.setBounds(0, 0, v.width, v.height)

            if (v.width == 0 || v.height == 0) {
                v.post {
                    drawable.setBounds(0, 0, v.width, v.height)
                    v.overlay.add(drawable)
                }
            } else {
                v.overlay.add(drawable)
            }

            // 存入 Tag 以便移除
            v.setTag(FOCUS_BORDER_DRAWABLE_TAG_KEY, drawable)
        } else {
            // 失去焦点：从 overlay 移除并清除 Tag
            val drawable = v.getTag(FOCUS_BORDER_DRAWABLE_TAG_KEY) as? Drawable
            drawable?.let {
                v.overlay.remove(it)
                v.setTag(FOCUS_BORDER_DRAWABLE_TAG_KEY, null)
            }
        }
    }
}

@BindingAdapter("errorText")
fun TextView.errorText(contentError: Throwable?, defaultEmptyResId: Int = R.string.network_error_no_data) {
    // A null error shows the empty-data text; a resource id of 0 falls back to
    // network_error_no_data, while a non-null error is turned into text by getThrowableMessage.
    this.text = if (contentError == null) {
        val errorId = if (defaultEmptyResId == 0) R.string.network_error_no_data else defaultEmptyResId
        context.getString(errorId)
    } else {
        context.getThrowableMessage(contentError = contentError, defaultEmptyResId = defaultEmptyResId)
    }
}

fun Context.getThrowableMessage(
    contentError: Throwable,
    @StringRes defaultEmptyResId: Int = R.string.network_error_no_data
): String? {

    // Types are tested top to bottom and the first match wins; server, business and HTTP errors
    // format their status or core value into the string.
    return if (contentError is ResultError) {
        contentError.message
    } else if (contentError is ServerErrorStatus) {
        getString(R.string.network_error_server, contentError.serverErrorStatus).unify()
    } else if (contentError is BusinessError) {
        getString(R.string.network_error_request, contentError.core).unify()
    } else if (contentError is HttpException) {
        getString(R.string.network_error_other_http, contentError.core).unify()
    } else if (contentError is JsonDecodeException) {
        getString(R.string.network_error_json_decode)
    } else if (contentError is SessionExpiredError) {
        val msg = contentError.message
        // A blank session message falls back to the session-out string.
        if (msg.isBlank()) getString(R.string.network_error_session_out) else msg
    } else if (contentError is NoConnectionException) {
        getString(R.string.network_error_no_connection)
    } else if (contentError is EmptyResult) {
        getString(defaultEmptyResId).unify()
    } else {
        // Any other throwable shows its own message, with a null or empty message replaced by the
        // no-connection string; a whitespace-only message is returned as it is.
        contentError.message?.let {
            if (it.isEmpty()) getString(R.string.network_error_no_connection) else contentError.message
        } ?: getString(R.string.network_error_no_connection)
    }
}

@BindingAdapter("checkColor")
fun SwitchView.overrideCheckColor(@ColorInt checkColor: Int?) {
        // The state order (unchecked, then checked) lines up with the colour arrays below: the
        // thumb is white in both states, and the track uses the fixed colour when unchecked and
        // checkColor when checked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(Color.WHITE, Color.WHITE)
        // A null checkColor returns here before any tint is applied, leaving both drawables
        // unchanged.
        val trackColors = intArrayOf(Color.parseColor("#E4E8EB"), checkColor ?: return)

        // 应用着色
        thumbDrawable.setTintList(ColorStateList(states, thumbColors))
        trackDrawable.setTintList(ColorStateList(states, trackColors))
}

@BindingAdapter("font")
fun TextView.font(type: ActiveFont) {
    // A font that fails to load is logged and the current typeface is kept.
    try {
        typeface = ResourcesCompat.getFont(context, type.resId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Divides by the system display density, e.g. 6 px at density 3 gives 2 dp.
 */
fun Float.pxToDp(): Float =
    this / Resources.getSystem().displayMetrics.density

/**
 * Multiplies by the system display density, e.g. 2 dp at density 3 gives 6 px.
 */
fun Float.dpToPx(): Float =
    (this * Resources.getSystem().displayMetrics.density)

// 定义一个唯一的 Key 用于存储 Tag
private const val BKG_FOCUS_BORDER_TAG_KEY = -10004

/**
 * Each feature uses its own tag key, so the background backup, overlay border, card ring and card
 * layout listener do not overwrite one another's tags.
 */
private const val FOCUS_BORDER_DRAWABLE_TAG_KEY = -10002

// 定义一个唯一的 ID 用于存储监听器，防止重复添加
private const val CARD_WHITE_RING_LAYOUT_LISTENER_TAG_KEY = -10005
private const val CARD_WHITE_RING_TAG_KEY = -10003
private const val OUTER_STROKE_DP = 4f
private const val INNER_STROKE_DP = 2f
private const val CORNER_RADIUS_DP = 4f

/**
 * 禁用 ViewPager2 及其内部 RecyclerView 的焦点
 * @param remove 是否禁用焦点
 */
@BindingAdapter("removeRvFocus")
fun ViewPager2.removeViewPagerFocus(remove: Boolean) {
    if (!remove) return

    // 1. 禁用 ViewPager 自身的焦点获取
    isFocusable = false
    isFocusableInTouchMode = false

    // The first child of a ViewPager2 is its internal RecyclerView; the change is posted to run on
    // the view's message queue, and if that child is not a RecyclerView nothing further happens.
    post(Runnable {
        val child = this.getChildAt(0)
        if (child is RecyclerView) {
            child.isFocusable = false
            child.isFocusableInTouchMode = false
        }
    })
}

/**
 * 递归禁用 View 及其所有子 View 的焦点
 * @param remove 是否禁用焦点
 */
@BindingAdapter("removeViewFocus")
fun View.removeViewFocus(remove: Boolean) {
    if (!remove) return
    // 递归禁用焦点
    fun View.disableFocus() {
        this.isFocusable = false
        // 如果是容器，遍历子 View
        if (this is android.view.ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).disableFocus()
        }
    }
    disableFocus()
}

@BindingAdapter(value = ["bindSearchHintTextColor"])
fun SearchView.bindSearchHintTextColor(@ColorInt color: Int) {
    // Targets the SearchView's internal text field by its AppCompat id; if it is not found the
    // call does nothing.
    val id = androidx.appcompat.R.id.search_src_text
    val editText = this.findViewById<EditText>(id)
    editText?.let {
        it.setHintTextColor(color)
    }
}

@BindingAdapter(value = ["bindSwipeRefreshSchemaColor"])
fun SwipeRefreshLayout.bingSwipeRefreshSchemaColor(
    @ColorInt
    colorSchemeColors: Int
) {
    // A single colour is passed, so every stage of the refresh spinner animation uses it.
    setColorSchemeColors(colorSchemeColors)
}

@BindingAdapter("debugGlobalFocus")
fun View.debugGlobalFocus(enable: Boolean) {
    // The tag under this key marks a view whose listener is already attached, so repeated bindings
    // do not register duplicates.
    if (!enable || getTag(-10001) != null) return
    // The listener sits on the view tree observer, so it logs every focus change in the whole
    // window, not just on this view.
    val globalFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        Log.d("debugGlobalFocus", "Focus changed from $oldFocus to $newFocus")
        if (newFocus != null) {
            Log.d("debugGlobalFocus", "Now focused: $newFocus")
        }
    }
    // 为当前组件的 ViewTreeObserver 添加全局焦点监听器
    viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
    setTag(-10001, globalFocusListener) // 立即设置 Tag，防止重复添加
}
