/*
 * A ReplacementSpan that reports its width as the text width plus padding on both sides. It draws
 * a rounded rectangle in backgroundColor with the text over it in textColor.
 */
package app.callbacks

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/** Draws its text as a badge: on a rounded background, with padding, in its own colours. */
class RoundedBackgroundSpan(
    private val cornerRadius: Float,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val backgroundColor: Int,
    private val textColor: Int,
) : ReplacementSpan() {

    /**
     * For example, text measuring 40.5px with horizontalPadding 8 gives 56.5, which toInt
     * truncates to 56.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * horizontalPadding).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end) + 2 * horizontalPadding
        val color = paint.color
        paint.color = backgroundColor
        // The background extends verticalPadding above top and below bottom.
        canvas.drawRoundRect(RectF(x, top - verticalPadding, x + width, bottom + verticalPadding), cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
        // The Paint is shared with the surrounding text, so its original colour is put back.
        paint.color = color
    }
}
