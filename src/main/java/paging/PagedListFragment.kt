package paging

import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.pelvivio.lib.arch.vm.ContentPageViewModel

/** A paged list screen whose reload button starts its first page again (NavigationClickListener kind 1). */
abstract class PagedListFragment : Fragment() {
    abstract val adapter: PagedAdapter<*>
    abstract val viewModel: ContentPageViewModel
}

/** The adapter of a paged list; [refreshing] is true while the first page loads again. */
abstract class PagedAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    @JvmField
    var refreshing = false
}
