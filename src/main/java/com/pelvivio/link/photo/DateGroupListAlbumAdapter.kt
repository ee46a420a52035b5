/*
 * Binds DatePhotoGroup rows for the load-more list. Each row shows the day's title, a "view all"
 * count and one equal-width thumbnail for each item in the group's medias; the title is formatted
 * on every bind from the time-zone and date-format suppliers. A photo tap calls onPhotoClick with
 * the group, the photo's index and the title. A tap on the date or the count goes through
 * CallbackDispatcher kind 1 with this adapter. addMore appends a page, while the inherited
 * setDataList replaces the whole list.
 */
package com.pelvivio.link.photo

import app.lambda.CallbackDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.photo.binding.FocusBorderBinding
import com.bumptech.glide.Glide
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter
import com.pelvivio.link.photo.repo.domain.DatePhotoGroup

/**
 * The photo tab's days: each day's date, its first photos and how many there are. A tap on a photo
 * opens it in the viewer; a tap on the date or the count opens the day's album.
 */
class DateGroupListAlbumAdapter(
    private val timezone: () -> String,
    private val dateFormat: () -> String,
    private val onPhotoClick: (DatePhotoGroup, Int, String) -> Unit,
    @JvmField val onGroupClick: (Int, DatePhotoGroup) -> Unit,
) : LoadMoreAdapter<DatePhotoGroup>() {

    /** Adds the days of the next page. */
    fun addMore(data: List<DatePhotoGroup>) = addDataList(data)

    /**
     * The three views are looked up once per holder; if the row layout lacks any of these ids, the
     * !! throws when the holder is created.
     */
    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById<TextView>(R.id.photo_group_date)!!
        val thumbnails: LinearLayout = view.findViewById<LinearLayout>(R.id.photo_group_thumbnails)!!
        val viewAll: TextView = view.findViewById<TextView>(R.id.photo_group_view_all)!!
    }

    override fun onCreateCellViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GroupHolder(layoutInflater.inflate(R.layout.photo_list_cell_date_group, viewGroup, false))

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = getDataList()[position]
        val h = holder as GroupHolder
        // The suppliers are read on each bind, so a changed time zone or date pattern shows in
        // rows bound from then on.
        val title = group.occurrenceDate(timezone(), dateFormat())
        h.date.text = title
        h.viewAll.text = h.itemView.resources.getString(R.string.photo_view_all_format, group.totalNum)
        // The date and the count both hand the group to the same CallbackDispatcher kind 1 with
        // this adapter.
        h.date.setOnClickListener { CallbackDispatcher(1, this).invoke(group) }
        h.viewAll.setOnClickListener { CallbackDispatcher(1, this).invoke(group) }
        // A recycled row still holds its previous day's thumbnails. Without this removal, the new
        // day's cells would be added after them.
        h.thumbnails.removeAllViews()
        val inflater = LayoutInflater.from(h.itemView.context)
        group.medias.forEachIndexed { index, photo ->
            val cell: FocusBorderBinding = DataBindingUtil.inflate(inflater, R.layout.photo_list_cell_photo, h.thumbnails, false)
            // Width 0 with weight 1 splits the row evenly while keeping the cell layout's own
            // height; for example, a day with three medias gets three cells, each a third of the
            // row.
            cell.root.layoutParams = LinearLayout.LayoutParams(0, cell.root.layoutParams.height, 1f)
            cell.imageView.contentDescription = photo.alternativeText
            Glide.with(cell.imageView).load(photo.thumbnailUrl).into(cell.imageView)
            // index is the photo's place in medias, which the fragment passes to the viewer as its
            // starting position.
            cell.imageView.setOnClickListener { onPhotoClick(group, index, title) }
            h.thumbnails.addView(cell.root)
        }
    }
}
