package centerui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.center.binding.CenterItemBaseBinding
import centerdata.CenterHelper
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter
import com.quarolor.center.CenterDetailActivity
import com.quarolor.center.repo.model.CenterEntity
import distance.DistanceFormatter
import distance.DistanceUnitPrefs
import settings.DistanceUnit

/**
 * The centers to choose from, one card each: a tap on the card selects it (one at a time) and
 * tells [onSelect]; the card's buttons show its open hours, directions, web site, call it, and
 * "view more" opens its detail.
 */
class CenterAdapter(
    items: List<CenterEntity>?,
    private val onSelect: (Any?) -> Any?,
) : LoadMoreAdapter<CenterEntity>() {

    /** The selected center. */
    var selected: CenterEntity? = null
        private set

    init {
        items?.let { setDataList(it) }
    }

    class Holder(val binding: CenterItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long =
        if (position < getDataList().size) getDataList()[position].id else RecyclerView.NO_ID

    override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(CenterItemBaseBinding.inflate(layoutInflater, viewGroup, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val center = getDataList()[position]
        val binding = (holder as Holder).binding
        val activity = binding.root.context as FragmentActivity
        val helper = CenterHelper(activity)
        val unit = DistanceUnit.fromValue(
            DistanceUnitPrefs.sp.getInt("KEY_DISTANCE_UNIT", if (DistanceUnitPrefs.useFirstUnit) 1 else 2)
        )
        binding.setEntity(center)
        binding.setSelected(center.uuid == selected?.uuid)
        binding.setDistance(DistanceFormatter.format(activity, unit, center.distance))
        binding.setCardClickListener { select(center) }
        binding.setLabelClickListener { helper.openHours(center) }
        binding.setDetailClickListener { helper.directions(center) }
        binding.setActionClickListener { helper.website(center) }
        binding.setIconClickListener { helper.call(center) }
        binding.setMoreClickListener {
            activity.startActivity(Intent(activity, CenterDetailActivity::class.java).putExtra("KEY_CENTER", center))
        }
        binding.executePendingBindings()
    }

    /** Selects the center (the one selected before is no longer). */
    fun select(center: CenterEntity) {
        selected = center
        notifyDataSetChanged()
        onSelect(center)
    }
}
