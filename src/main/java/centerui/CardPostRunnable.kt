package centerui

import app.center.binding.CenterItemBinding

/** Kind 0: once the center detail is laid out, sizes its photo card to 16:9 of its width. */
class CardPostRunnable(private val kind: Int, private val binding: CenterItemBinding) : Runnable {
    override fun run() {
        val card = binding.cardView
        val width = card.width
        if (width > 0) {
            card.layoutParams = card.layoutParams.apply { height = width * 9 / 16 }
        }
    }
}
