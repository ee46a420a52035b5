/*
 * Draws two nested rounded-rectangle strokes inside the drawable's bounds, working each rectangle
 * out from the bounds on every draw. The outer ring lies along the edge and the inner ring lies
 * just inside it. Alpha and the colour filter are set on both paints together.
 */
package com.pelvivio.lib.arch.weidgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import theme.ThemeHolder

/**
 * The keyboard-focus ring drawn around a focused view: an outer ring (dark, or a gradient of the
 * theme's primary and accent colours) with a white inner ring inside it.
 */
class FocusRingBorderDrawable(
    private val cornerRadius: Float,
    private val outerStroke: Float,
    private val innerStroke: Float,
    private val innerRadius: Float = cornerRadius,
    private val useGradient: Boolean = false,
) : Drawable() {

    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = outerStroke
        color = Color.parseColor("#1F1F1F")
    }
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = innerStroke
        color = Color.WHITE
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Empty bounds draw nothing, which also avoids building a gradient of zero length.
        if (b.isEmpty) return
        if (useGradient) {
            // The gradient runs diagonally from the top-left to the bottom-right corner and is
            // rebuilt on each draw, so it follows the current bounds and theme colours. Its shader
            // replaces the dark colour.
            outerPaint.shader = LinearGradient(
                b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(),
                ThemeHolder.colorTheme.primaryColor, ThemeHolder.colorTheme.accentColor, Shader.TileMode.CLAMP
            )
        }
        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the bounds. For example, outerStroke 4 on bounds 0..100 gives the rect 2..98, which
        // paints 0..4.
        val half = outerStroke / 2
        rect.set(b.left + half, b.top + half, b.right - half, b.bottom - half)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, outerPaint)
        // The inner ring starts where the outer ring ends. With outerStroke 4 and innerStroke 2,
        // the inset is 5 and the inner ring paints 4..6.
        val inset = outerStroke + innerStroke / 2
        rect.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        canvas.drawRoundRect(rect, innerRadius, innerRadius, innerPaint)
    }

    override fun setAlpha(alpha: Int) {
        outerPaint.alpha = alpha
        innerPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        outerPaint.colorFilter = colorFilter
        innerPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
