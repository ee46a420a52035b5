package app.family

/** Moves the holder's cards pager to [page]. */
class ScrollToPageRunnable(private val holder: ViewModelHolder, private val page: Int) : Runnable {
    override fun run() {
        holder.pendingScroll = null
        holder.binding?.viewPager?.currentItem = page
    }
}
