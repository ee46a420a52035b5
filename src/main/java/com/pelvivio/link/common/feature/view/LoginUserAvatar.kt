package com.pelvivio.link.common.feature.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import theme.ThemeHolder

/**
 * The signed-in user's avatar: their picture when they have one, else their initials on a circle
 * in the agency's primary colour (a guest shows an empty circle). It reads the user each time it
 * is attached to a window.
 */
class LoginUserAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs), DIAware {

    override val di: DI by closestDI()

    private val userCache: AnalyticsTracker by di.instance()

    private val circle = Paint(Paint.ANTI_ALIAS_FLAG)
    private val letters = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    /** The initials drawn when there is no picture ("" for none). */
    var initials: String = ""
        private set

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    /** Shows the current user's picture or initials. */
    fun refresh() {
        val user = userCache.getUser()
        initials = listOfNotNull(user?.firstName, user?.lastName)
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")
        contentDescription = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        val picture = user?.avatar
        if (picture.isNullOrBlank()) {
            setImageDrawable(null)
        } else {
            Glide.with(this).load(picture).apply(RequestOptions.circleCropTransform()).into(this)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) {
            val r = minOf(width, height) / 2f
            circle.color = ThemeHolder.colorTheme.primaryColor
            canvas.drawCircle(width / 2f, height / 2f, r, circle)
            if (initials.isNotEmpty()) {
                letters.textSize = r * 0.8f
                canvas.drawText(initials, width / 2f, height / 2f - (letters.ascent() + letters.descent()) / 2, letters)
            }
        }
        super.onDraw(canvas)
    }
}
