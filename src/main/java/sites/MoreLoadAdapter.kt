/*
 * Keeps the chosen site itself and compares rows by uuid when binding, so a site chosen earlier or
 * the customer's stored site is marked whenever its uuid matches a row. A tap rebinds every row,
 * so the previous choice loses its mark.
 */
package sites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.center.binding.CenterSelectBaseBinding
import com.pelvivio.center.R
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter
import com.quarolor.center.repo.model.CenterEntity

/** The sites to choose from, one card each; a tap selects one (one at a time) and tells [onSelect]. */
class MoreLoadAdapter(
    selected: CenterEntity?,
    private val onSelect: (CenterEntity) -> Unit,
) : LoadMoreAdapter<CenterEntity>() {

    var selected: CenterEntity? = selected
        private set

    class Holder(val binding: CenterSelectBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Positions past the data list get NO_ID, so only data rows carry a site's id.
     */
    override fun getItemId(position: Int): Long =
        if (position < getDataList().size) getDataList()[position].id else RecyclerView.NO_ID

    override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(layoutInflater, R.layout.center_list_cell_select, viewGroup, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val site = getDataList()[position]
        val binding = (holder as Holder).binding
        binding.setTitle(site.name)
        binding.setSelected(site.uuid == selected?.uuid)
        // The tap stores the site before notifying, so the rebind already sees the new selection.
        binding.setClickListener {
            selected = site
            notifyDataSetChanged()
            onSelect(site)
        }
        binding.executePendingBindings()
    }
}
