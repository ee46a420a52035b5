/*
 * Binds each center that a search found into a data-binding row with its name and its distance,
 * formatted in the unit fixed at construction. Taps pass the row's center to onSelect; the adapter
 * keeps no selection of its own.
 */
package sites

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.center.binding.CenterInfoBaseBinding
import com.pelvivio.center.R
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter
import com.quarolor.center.repo.model.CenterEntity
import distance.DistanceFormatter
import settings.DistanceUnit

/** The centers a search found, one row each with its address and distance; a tap chooses it. */
class SiteSearchAdapter(
    private val unit: DistanceUnit,
    private val onSelect: (CenterEntity) -> Unit,
) : LoadMoreAdapter<CenterEntity>() {

    class Holder(val binding: CenterInfoBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(layoutInflater, R.layout.center_list_cell_center_info, viewGroup, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val center = getDataList()[position]
        val binding = (holder as Holder).binding
        binding.setEntity(center)
        /**
         * The name is HTML-escaped, and a null name becomes empty; for example "A & B" becomes "A
         * &amp; B".
         */
        binding.setSubtitle(TextUtils.htmlEncode(center.name.orEmpty()))
        binding.setDistance(DistanceFormatter.format(binding.root.context, unit, center.distance))
        binding.setClickListener { onSelect(center) }
        /**
         * Applies the bindings now, so the row's views hold this center's values before
         * RecyclerView lays it out.
         */
        binding.executePendingBindings()
    }
}
