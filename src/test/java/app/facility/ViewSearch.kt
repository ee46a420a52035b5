/*
 * Recursive view-tree queries for tests: every view of a type, the text of every text view, or the
 * first text view whose text matches exactly.
 */
package app.facility

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Finds views in a test's screen. */
object ViewSearch {
    /**
     * Depth-first: each view comes before its children, and children are visited in index order.
     */
    fun <T : View> View.viewsOfType(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).viewsOfType(type) } } ?: emptyList())

    fun View.texts(): List<String> = viewsOfType(TextView::class.java).map { it.text.toString() }

    /** The text view showing exactly [text]. */
    fun View.withText(text: String): TextView = viewsOfType(TextView::class.java).first { it.text.toString() == text }
}
